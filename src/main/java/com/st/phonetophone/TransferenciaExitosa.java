/*
 * Shows the outcome of a balance transfer from the reply movements that the transfer task stored
 * on the client. The first movement's error id decides the result. On success, the movement whose
 * client id matches the signed-in client updates that client's available balance and credit limit,
 * and a check icon is shown. Otherwise the error description and a cross icon are shown. The
 * return button takes the updated client back to PrincipalActivity, and the back button does
 * nothing.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Movimiento;

public class TransferenciaExitosa extends Activity {

    private Context transferenciaExitosaContext;
    private Activity transferenciaExitosaActivity;
    ProgressDialog progress;
    Cliente cliente = null;

    public TransferenciaExitosa() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaferencia_exitosa);

        transferenciaExitosaContext = getApplicationContext();
        transferenciaExitosaActivity = TransferenciaExitosa.this;

        progress = new ProgressDialog(transferenciaExitosaActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        Intent myIntent = getIntent(); // gets the previously created intent
        cliente = (Cliente) myIntent.getSerializableExtra("Cliente");

        final TextView textView7 = (TextView) findViewById(R.id.textView7);
        final ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
        // Set by TransferirSaldoTask just before this screen was started.
        final Movimiento[] resultadoTransferencia = cliente.getMovimientosRespuestaTransferencia();


        // The first movement holds the status for the whole reply, both the error id and its
        // description.
        Movimiento resultado = resultadoTransferencia[0];
        String mensajeExcepcion = resultado.getDescripcionError();

        if(resultado.getIdError() == 0) {

            //Buscamos en la lista de resp. de transferencia el número de cliente actual y
            //actualizamos su saldo disponible con el devuelto por la transferencia
            for(int i=0; i<resultadoTransferencia.length; i++)
            {
                Movimiento movimientoActual = resultadoTransferencia[i];
                // compareTo returning 0 means the ids are equal. Only the signed-in client's own
                // movement changes its account, and entries for other client ids are skipped.
                if(cliente.getId().compareTo(movimientoActual.getIdCliente()) == 0) {

                    cliente.getCuentaContableCliente().setSaldoDisponible(movimientoActual.getSaldoDisponible());
                    // The available balance is the accounting balance plus the credit limit. A
                    // movement without its accounting balance leaves the limit as it was.
                    if (movimientoActual.getSaldoContable() != null)
                        cliente.getCuentaContableCliente().setValorCupo(movimientoActual.getSaldoDisponible().subtract(movimientoActual.getSaldoContable()));
                }
            }

            textView7.setText("TRANSFERENCIA EXITOSA");
            imageView3.setImageResource(R.mipmap.chulitoverde);
        }
        else
        {
            textView7.setText(mensajeExcepcion);
            imageView3.setImageResource(R.mipmap.xroja);
        }

        final Button button_regresar_transferencia_exitosa = (Button) findViewById(R.id.button_regresar_transferencia_exitosa);

        //Codigo del botón regresar
        button_regresar_transferencia_exitosa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passes the client with its updated balance, so the main screen shows the
                        // new amounts.
                        Intent myIntent = new Intent(transferenciaExitosaActivity, PrincipalActivity.class);
                        myIntent.putExtra("Cliente", cliente);
                        transferenciaExitosaActivity.startActivity(myIntent);

                    }
                }
        );
    }

    /**
     * An empty body, so back does nothing here and the return button is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
