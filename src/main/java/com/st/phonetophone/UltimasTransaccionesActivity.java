/*
 * Loads and lists the signed-in client's latest transactions. onCreate reads the client from the
 * intent, sets the title font, wires the return button and at once starts a background query with
 * that client. When the reply arrives, the first entry's code decides what happens. If it is zero
 * or more, the balance and the replies are stored on the client and a table gets a header and one
 * row per transaction. If it is negative, its description is shown in an alert.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.DetalleTransaccion;
import com.st.phonetophone.entidades.RespuestaTransaccion;

import java.math.BigDecimal;
import java.util.ArrayList;

public class UltimasTransaccionesActivity extends Activity {

    private Context ultimasTransaccionesActivityContext;
    private Activity ultimasTransaccionesActivity;
    ProgressDialog progress;
    /**
     * Font loaded from the app assets on each create and applied to the title.
     */
    private Typeface tletras;
    Cliente cliente = null;

    public UltimasTransaccionesActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ultimas_transacciones);

        ultimasTransaccionesActivityContext = getApplicationContext();
        ultimasTransaccionesActivity = UltimasTransaccionesActivity.this;

        progress = new ProgressDialog(ultimasTransaccionesActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        Intent myIntent = getIntent(); // gets the previously created intent
        cliente = (Cliente) myIntent.getSerializableExtra("Cliente");

        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");

        TextView textTitulo = (TextView) findViewById(R.id.textTitulo);
        textTitulo.setTypeface(tletras);

        // Returns to the main screen with the client, which by then may carry the balance and
        // transactions stored by the query.
        final ImageButton button_ultima_regresar = (ImageButton) findViewById(R.id.button_ultima_regresar);

        //Codigo del botón regresar
        button_ultima_regresar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent myIntent = new Intent(ultimasTransaccionesActivity, PrincipalActivity.class);
                        myIntent.putExtra("Cliente", cliente);
                        ultimasTransaccionesActivity.startActivity(myIntent);

                    }
                }
        );

        //Consultamos los últimos movimientos del cliente
        ConsultarUltimosMovimientosTask t = new ConsultarUltimosMovimientosTask(ultimasTransaccionesActivity, PrincipalActivity.class);
        t.execute(cliente);
    }

    /**
     * Runs the transactions query off the UI thread and fills the table, or shows an alert, on the
     * UI thread in onPostExecute.
     */
    public class ConsultarUltimosMovimientosTask extends AsyncTask<Cliente, Integer, RespuestaTransaccion[]> {

        Context actAct;
        Class actSig;

        Handler updateBarHandler;

        public ConsultarUltimosMovimientosTask(Context pActAct, Class pActSig) {

            actAct = pActAct;
            actSig = pActSig;
            updateBarHandler = new Handler();

        }

        @Override
        public void onPreExecute() {
            progress.show();
        }

        @Override
        protected RespuestaTransaccion[] doInBackground(Cliente... parametro) {

            CienteRestService c = new CienteRestService();
            return (c.consultarMovimientosDeClientePorNumClienteYNumeroMovimientos(parametro[0]));
        }

        protected void onProgressUpdate(Integer... progreso) {
            super.onProgressUpdate(progreso);
            progress.setProgress(progreso[0]);
        }

        @Override
        public void onPostExecute(RespuestaTransaccion[] resultado) {
            // The first entry acts as the status of the whole reply: its code, where zero or more
            // means success, and its description.
            RespuestaTransaccion resultadoCodigo = resultado[0];
            String mensajeExcepcion = resultadoCodigo.getDescripcion();

            progress.dismiss();

            if (resultadoCodigo.getCodigo() >= 0) {

                //Guardamos el saldo disponible para luego cargarlo
                cliente.getCuentaContableCliente().setSaldoDisponible(BigDecimal.valueOf(resultadoCodigo.getSaldo()));
                cliente.setRespuestaTransacciones(resultado);

                //Creamos la instancia de la tabla y añadimos el encabezado
                TablaUltimasTransacciones objTabla = new TablaUltimasTransacciones(
                        UltimasTransaccionesActivity.this,
                        (TableLayout) findViewById(R.id.tabla)
                );
                // The header labels come from a string array resource. After that, each reply
                // entry becomes one row, including the first entry.
                objTabla.agregarCabecera(R.array.cabecera_tabla);

                for (int i = 0; i < resultado.length; i++) {
                    //Creamos un array y lo rellenamos con los datos de la transacción
                    ArrayList<String> datosFila = new ArrayList<String>();
                    // Only the first detail of each transaction is shown.
                    DetalleTransaccion transaccion = resultado[i].getDetalles()[0];

                    datosFila.add(transaccion.getFechaFormateada().trim());
                    datosFila.add(transaccion.getRefCliente());
                    // The amount is shown through its double value, so a BigDecimal of 10.50
                    // appears as "10.5".
                    datosFila.add(String.valueOf(transaccion.getValorDisponible().doubleValue()));
                    datosFila.add(String.valueOf(resultado[i].getNumTransaccion()));
                    datosFila.add(resultado[i].getDescripcion());
                    // The last column shows the entry's own code.
                    datosFila.add(String.valueOf(resultado[i].getCodigo()));
                    objTabla.agregarFilaTabla(datosFila);
                }
            } else {

                // On failure nothing is stored on the client, and the service's description is
                // shown in an alert built on the activity given to the task.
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

    @Override
    public void onBackPressed() {
        // Default back behaviour, which closes this screen, unlike the transfer screens where back
        // is blocked.
        super.onBackPressed();
    }
}
