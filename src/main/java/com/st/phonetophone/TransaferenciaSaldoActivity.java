/*
 * Lets the signed-in client move balance to another client, who is found by client number. The
 * client arrives as the "Cliente" intent extra. The search button runs a background lookup that,
 * on success, keeps the found client in clienteATransferirSaldo and shows its name. The send
 * button needs that found client: it builds a Movimiento for the target, attaches it to the sender
 * and runs the transfer task, which stores the reply on the sender and opens TransferenciaExitosa.
 * Both tasks share one progress dialog, showing it before the request and dismissing it when the
 * result comes back.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Contacto;
import com.st.phonetophone.entidades.Movimiento;

import java.math.BigDecimal;

public class TransaferenciaSaldoActivity extends Activity {

    private Context transaferenciaSaldoActivityContext;
    private Activity transaferenciaSaldoActivity;
    /**
     * One spinner dialog shared by both tasks. It cannot be cancelled by back or by touching
     * outside, so the user waits until the request ends.
     */
    ProgressDialog progress;

    /**
     * Signed-in client read from the intent. It carries the new movement to the service, receives
     * the reply movements and is passed to every screen started from here.
     */
    Cliente cliente = null;
    /**
     * Stays null until a search succeeds, and the send button refuses to transfer while it is
     * null. A later failed search does not clear it, so the last found client is kept.
     */
    Cliente clienteATransferirSaldo = null;

    public TransaferenciaSaldoActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transferencias_saldo);
        transaferenciaSaldoActivityContext = getApplicationContext();
        transaferenciaSaldoActivity = TransaferenciaSaldoActivity.this;

        // Built on the activity rather than the application context, because a dialog needs an
        // activity window to show.
        progress = new ProgressDialog(transaferenciaSaldoActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        Intent myIntent = getIntent(); // gets the previously created intent
        cliente = (Cliente) myIntent.getSerializableExtra("Cliente");

        final Button button_buscar_cliente = (Button) findViewById(R.id.button_buscar_cliente);
        final Button button_cancelar_transferencia = (Button) findViewById(R.id.button_cancelar_transferencia);
        final Button button_enviar_transferencia_saldo = (Button) findViewById(R.id.button_enviar_transferencia_saldo);
        final TextView textView_resultado_busqueda = (TextView) findViewById(R.id.textView_resultado_busqueda);

        //Codigo del botón buscar cliente
        button_buscar_cliente.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is looked up on each click, so the text read is whatever is
                        // typed at that moment.
                        final EditText etNumeroCliente = (EditText) findViewById(R.id.editText2);
                        if (etNumeroCliente.getText().toString().isEmpty()) {
                            etNumeroCliente.setError("Campo Obligatorio");
                        } else {
                            // Long.valueOf accepts only a plain integer. Other text is marked on
                            // the field and nothing is searched.
                            final Long numCliente;
                            try {
                                numCliente = Long.valueOf(etNumeroCliente.getText().toString());
                            } catch (NumberFormatException e) {
                                etNumeroCliente.setError("Numero de cliente no valido");
                                return;
                            }

                            // The activity is passed as the context for the task's error dialog. A
                            // found client is shown on this screen, and PrincipalActivity is not
                            // opened by the search.
                            BuscarClientePorNumeroClienteParaTransferenciaTask t = new BuscarClientePorNumeroClienteParaTransferenciaTask(transaferenciaSaldoActivity, PrincipalActivity.class);
                            t.execute(numCliente);
                        }
                    }
                }
        );


        //Codigo del botón cancelar
        button_cancelar_transferencia.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns to the main screen by starting it again with the client
                        // attached, so it can show that client's data.
                        Intent myIntent = new Intent(transaferenciaSaldoActivity, PrincipalActivity.class);
                        myIntent.putExtra("Cliente", cliente);
                        transaferenciaSaldoActivity.startActivity(myIntent);
                    }
                }
        );


        //Codigo del botón enviar transferencia
        button_enviar_transferencia_saldo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final EditText etValorSaldoATransferir = (EditText) findViewById(R.id.editText3);
                        if (etValorSaldoATransferir.getText().toString().isEmpty()) {
                            etValorSaldoATransferir.setError("Campo Obligatorio");
                        } else {

                            //Verificamos si se ha buscado el cliente
                            //al cual se transferirá el saldo
                            if(clienteATransferirSaldo != null) {
                                Movimiento movimientoTransferencia = new Movimiento();
                                movimientoTransferencia.setIdCliente(clienteATransferirSaldo.getId());
                                // The text is parsed as a double before becoming a BigDecimal. For
                                // example, "10.5" becomes 10.5 and "20" becomes 20.0. Text that is
                                // no plain number, such as "10,5", is marked on the field.
                                try {
                                    movimientoTransferencia.setValorContable((BigDecimal.valueOf(Double.parseDouble(etValorSaldoATransferir.getText().toString()))));
                                } catch (NumberFormatException e) {
                                    etValorSaldoATransferir.setError("Valor no valido");
                                    return;
                                }
                                // The fee is always zero for transfers made from this screen.
                                movimientoTransferencia.setValorFee(new BigDecimal(0.0));

                                // The movement travels inside the sender's object, so the service
                                // receives the whole sender client and not the movement on its
                                // own.
                                cliente.setMovimientoTransferenciaNueva(movimientoTransferencia);

                                // TransferenciaExitosa is opened for every reply, success or
                                // error. That screen checks the first reply movement to decide
                                // what to show.
                                TransferirSaldoTask t = new TransferirSaldoTask(transaferenciaSaldoActivity, TransferenciaExitosa.class);
                                t.execute(cliente);
                            }
                            else
                            {


                                // Shown when the amount is filled in but no recipient has been
                                // found yet, so nothing is sent.
                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(transaferenciaSaldoActivity);
                                alertDialogBuilder.setTitle("Atención!!");
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setNeutralButton("Aceptar",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                                alertDialogBuilder
                                        .setMessage("Por favor busque el cliente para transferir el saldo");
                                alertDialogBuilder.create().show();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Looks up a client by number off the UI thread. onPreExecute shows the spinner,
     * doInBackground calls the REST service with the number, and onPostExecute runs on the UI
     * thread to show the result or an alert.
     */
    public class BuscarClientePorNumeroClienteParaTransferenciaTask extends AsyncTask<Long, Integer, Cliente> {

        Context actAct;
        Class actSig;

        /**
         * Created in the constructor, so it is bound to the thread that builds the task, here the
         * UI thread.
         */
        Handler updateBarHandler;

        public BuscarClientePorNumeroClienteParaTransferenciaTask(Context pActAct, Class pActSig) {

            actAct = pActAct;
            actSig = pActSig;
            updateBarHandler = new Handler();

        }

        @Override
        public void onPreExecute() {
            progress.show();
        }

        @Override
        protected Cliente doInBackground(Long... parametro) {
            CienteRestService c = new CienteRestService();
            // Only the first number passed to execute is looked up.
            return (c.buscarClientePorNumeroClienteParaTransferencia(parametro[0]));
        }

        protected void onProgressUpdate(Integer... progreso) {
            super.onProgressUpdate(progreso);
            progress.setProgress(progreso[0]);
        }

        @Override
        public void onPostExecute(Cliente resultado) {
            // The description is read before the spinner closes. An error id of 0 means the client
            // was found, and any other id shows this description in an alert.
            String mensajeExcepcion = resultado.getDescripcionError();
            progress.dismiss();

            if (resultado.getIdError() == 0) {

                Contacto resultadoContacto = resultado.getContacto();

                TextView textView_resultado_busqueda = (TextView) findViewById(R.id.textView_resultado_busqueda);
                // Two lines: first name and first surname, then the business name, split by the
                // system line separator.
                textView_resultado_busqueda.setText("Nombre: " + resultadoContacto.getPrimerNombre() + " " + resultadoContacto.getPrimerApellido() + System.getProperty("line.separator") + "Razon Social: " + resultadoContacto.getRazonSocial());
                textView_resultado_busqueda.setBackgroundColor(getResources().getColor(R.color.grisClaro));

                // Saved only on success. This is what allows the send button to go ahead.
                clienteATransferirSaldo = resultado;

            } else {

                // Uses the activity given to the task as its context, with the service's error
                // description as the message.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(actAct);
                alertDialogBuilder.setTitle("Atención!!");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setNeutralButton("Aceptar",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                alertDialogBuilder
                        .setMessage(mensajeExcepcion);
                alertDialogBuilder.create().show();

            }

        }
    }

    /**
     * Sends the sender client, with the new movement attached, to the REST service, and gets back
     * an array of movements describing the result.
     */
    public class TransferirSaldoTask extends AsyncTask<Cliente, Integer, Movimiento[]> {

        Context actAct;
        Class actSig;

        Handler updateBarHandler;

        public TransferirSaldoTask(Context pActAct, Class pActSig) {

            actAct = pActAct;
            actSig = pActSig;
            updateBarHandler = new Handler();

        }

        @Override
        public void onPreExecute() {
            progress.show();
        }

        @Override
        protected Movimiento[] doInBackground(Cliente... parametro) {
            CienteRestService c = new CienteRestService();
            // Only the first client passed to execute is sent.
            return (c.transferirSaldo(parametro[0]));
        }

        protected void onProgressUpdate(Integer... progreso) {
            super.onProgressUpdate(progreso);
            progress.setProgress(progreso[0]);
        }

        @Override
        public void onPostExecute(Movimiento[] resultado) {

            // The reply is stored before the next screen starts, because TransferenciaExitosa
            // reads it from this client. No error check is made here; the next screen handles it.
            cliente.setMovimientosRespuestaTransferencia(resultado);
            Intent myIntent = new Intent(actAct, actSig);
            myIntent.putExtra("Cliente", cliente);
            transaferenciaSaldoActivity.startActivity(myIntent);
            // The spinner is closed only after the next activity has been started.
            progress.dismiss();

        }
    }

    /**
     * Back is swallowed, so the user can leave only with the cancel button or by completing a
     * transfer.
     */
    @Override
    public void onBackPressed() {
        //Se ignora el botón de atrás
        return;
    }
}
