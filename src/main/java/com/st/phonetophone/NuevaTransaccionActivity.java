/*
 * Shows the final state of a top-up from the status response that ConfirmacionActivity's task
 * stored on the Cliente, and updates the locally held balance. onCreate maps the response code to
 * an icon and a label and copies the reported saldo into the Cliente's account. The return button
 * carries that updated Cliente to PrincipalActivity.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.RespuestaTransaccion;

import java.math.BigDecimal;

public class NuevaTransaccionActivity extends Activity {

    private Context nuevaTransaccionContext;
    private Activity nuevaTransaccionActivity;

    Cliente cliente = null;
    private Typeface tletras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_transaccion);
        nuevaTransaccionContext = getApplicationContext();
        nuevaTransaccionActivity = this;

        cliente = (Cliente) getIntent().getSerializableExtra("Cliente");

        // Expected to be non-null: RealizarTransaccionTask sets it on both of its paths before
        // starting this screen.
        RespuestaTransaccion respuestaTransaccion = cliente.getRtConsultarTransaccion();
        String msgError = respuestaTransaccion.getDescripcion();




        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");

        TextView textTitulo = (TextView)findViewById(R.id.textTitulo);
        textTitulo.setTypeface(tletras);

        TextView textRecarga= (TextView)findViewById(R.id.textView7);
        textRecarga.setTypeface(tletras);

        ImageView img = (ImageView)findViewById(R.id.imageView3);

        // Codes 3, 4 and 5 show success, 1 shows pending, and 2, 6 or any negative code show
        // failure. Anything else, such as 0 or 7, falls to the unknown-state label.
        if(respuestaTransaccion.getCodigo() == 3 || respuestaTransaccion.getCodigo() == 4 || respuestaTransaccion.getCodigo() == 5 ) {
            img.setImageResource(R.mipmap.chulitoverde);
            textRecarga.setText("RECARGA EXITOSA");
        }else if(respuestaTransaccion.getCodigo() == 1){
            img.setImageResource(R.mipmap.admiramarilla);
            textRecarga.setText("RECARGA PENDIENTE");
        }else if(respuestaTransaccion.getCodigo() == 6 || respuestaTransaccion.getCodigo() == 2){
            img.setImageResource(R.mipmap.xroja);
            textRecarga.setText("RECARGA NO REALIZADA");
        }else if(respuestaTransaccion.getCodigo()<0){
            img.setImageResource(R.mipmap.xroja);
            textRecarga.setText("RECARGA NO REALIZADA");
        }else{
            img.setImageResource(R.mipmap.admiramarilla);
            textRecarga.setText("RECARGA EN ESTADO DESCONOCIDO");
        }


        // Any positive code, including a pending 1 or a failed 2, replaces the available balance
        // with the response saldo; zero and negative codes leave it unchanged.
        if(respuestaTransaccion.getCodigo() >0) {
            cliente.getCuentaContableCliente().setSaldoDisponible(BigDecimal.valueOf(respuestaTransaccion.getSaldo()));
        }


        ImageButton btnRegresarSuccess = (ImageButton) findViewById(R.id.button_regresar_transferencia_exitosa);
        btnRegresarSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The balance change made above reaches the next screen only through this Cliente
                // extra.
                Intent intent = new Intent(nuevaTransaccionActivity, PrincipalActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty so the back key cannot return to the confirmation screen; the button above is the
     * way out.
     */
    @Override
    public void onBackPressed() {
    }
}
