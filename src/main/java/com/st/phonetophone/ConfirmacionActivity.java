/*
 * Shows the phone number and top-up amount chosen on the previous screen and, when the user
 * accepts, runs the top-up against the REST service on a background task. onCreate reads the
 * Cliente and the display strings from the launching intent. The accept button hands that Cliente
 * to RealizarTransaccionTask, which submits the transaction, polls its status, stores both
 * responses on the Cliente and starts NuevaTransaccionActivity with it. onCreate builds the
 * progress dialog once, and the task shows and dismisses it.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.RespuestaTransaccion;

public class ConfirmacionActivity extends Activity {

    private Context confirmacionContext;
    private Activity confirmacionActivity;
    ProgressDialog progress;

    Cliente cliente = null;
    private Typeface tletras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmacion);
        confirmacionContext = getApplicationContext();
        confirmacionActivity = this;

        // Not cancelable, so neither the back key nor a touch outside closes it while the task
        // runs; in this class only onPostExecute dismisses it.
        progress = new ProgressDialog(confirmacionActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        // This Cliente already carries the amount set by IngresoMontoActivity and is the object
        // passed to the service; monto and telefono below are only displayed.
        cliente = (Cliente) getIntent().getSerializableExtra("Cliente");

        String monto = getIntent().getExtras().getString("monto");
        String telefonoIngresado = (getIntent().getExtras().getString("telefono"));
        Log.i("ContentValues","telefonoIngresado:"+telefonoIngresado+" |monto:"+monto);


        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");

        TextView textTelefono = (TextView) findViewById(R.id.textViewTel);
        textTelefono.setText(telefonoIngresado);
        textTelefono.setTypeface(tletras);

        TextView textMonto = (TextView) findViewById(R.id.textViewVal);
        textMonto.setText(monto);
        textMonto.setTypeface(tletras);

        TextView textTitulo = (TextView)findViewById(R.id.textTitulo);
        textTitulo.setTypeface(tletras);

        TextView textoTel = (TextView)findViewById(R.id.textView10);
        textoTel.setTypeface(tletras);

        TextView textoTel2 = (TextView)findViewById(R.id.textView11);
        textoTel2.setTypeface(tletras);

        TextView textoValor = (TextView)findViewById(R.id.textView12);
        textoValor.setTypeface(tletras);

        TextView textoValor2 = (TextView)findViewById(R.id.textView13);
        textoValor2.setTypeface(tletras);

        ImageButton btnAceptarConfirmacion = (ImageButton) findViewById(R.id.button_aceptar_confirmacion);
        ImageButton btnRegresarConfirmacion = (ImageButton) findViewById(R.id.button_regresar_confirmacion);


        btnAceptarConfirmacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap creates a new task, because an AsyncTask instance can be executed only
                // once. The spinner shown in onPreExecute covers the screen until the result
                // arrives.
                new RealizarTransaccionTask(confirmacionActivity, NuevaTransaccionActivity.class).execute(cliente);

            }
        });

        btnRegresarConfirmacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                onBackPressed();
            }
        });
    }

    /**
     * The submit-then-poll sequence runs on a background thread, while dialog handling and
     * navigation run on the UI thread. actAct is the context used to start actSig with the updated
     * Cliente.
     */
    public class RealizarTransaccionTask extends AsyncTask<Cliente, Integer, Cliente> {

        Context actAct;
        Class<?> actSig;
        Handler updateBarHandler;

        public RealizarTransaccionTask(Context actAct, Class<?> actSig) {
            this.actAct = actAct;
            this.actSig = actSig;
            updateBarHandler = new Handler();
        }

        @Override
        public void onPreExecute() {

            progress.show();
        }

        @Override
        protected Cliente doInBackground(Cliente... params) {
            CienteRestService cienteRestService = new CienteRestService();
            Cliente cliente1 = params[0];
            RespuestaTransaccion respuestaConsulta = null;
            RespuestaTransaccion respuesta = null;

            respuesta = cienteRestService.realizarTransaccion(cliente1);
            cliente1.setRtRealizarTransaccion(respuesta);

            // Polling follows only when the submit call returns code 1; any other code is taken as
            // final and copied into the status response without querying.
            if (respuesta.getCodigo() == 1) {
                // Poll the transaction status while it is still pending
                for (int i = 0; i < 16; i++) {
                    respuestaConsulta = cienteRestService.consultarTransaccionPorNumeroTransaccion(cliente1);
                    // Polling stops at the first status code other than 1 or 4. There are at most
                    // 16 queries with a 7000 ms sleep after each unfinished one, so the task can
                    // wait up to 16 × 7 s = 112 s. If it runs out, the last code 1 or 4 response
                    // is kept.
                    if (respuestaConsulta.getCodigo() != 1 && respuestaConsulta.getCodigo() != 4) {
                        break;
                    }

                    try {
                        Thread.sleep(7000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }else{
                // A fresh response mirrors the submit result, so NuevaTransaccionActivity reads
                // the outcome from rtConsultarTransaccion on both paths.
                respuestaConsulta = new RespuestaTransaccion();
                respuestaConsulta.setCodigo(respuesta.getCodigo());
                respuestaConsulta.setDescripcion(respuesta.getDescripcion());
            }

            cliente1.setRtConsultarTransaccion(respuestaConsulta);

            return cliente1;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progress.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Cliente cliente) {
            // The dialog is dismissed only after the next screen has been started, so it stays up
            // until navigation is issued.
            Intent intent = new Intent(actAct, actSig);
            intent.putExtra("Cliente", cliente);
            actAct.startActivity(intent);
            progress.dismiss();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
