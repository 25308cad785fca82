/*
 * Lets the user pick one of six fixed top-up amounts for a phone number passed in from the
 * previous screen. onCreate reads the Cliente and the number from the intent and wires each amount
 * button to the same steps. Each button writes its amount onto the Cliente as a Double, then
 * starts ConfirmacionActivity with the amount as a display string, the phone number and the
 * updated Cliente. A separate button returns to PrincipalActivity carrying the Cliente.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.st.phonetophone.entidades.Cliente;

public class IngresoMontoActivity extends Activity {
    private Context ingresoMontoContext;
    private Activity ingresoMontoActivity;
    ProgressDialog progress;

    Cliente cliente = null;
    private Typeface tletras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso_monto);

        ingresoMontoContext = getApplicationContext();
        ingresoMontoActivity = this;

        progress = new ProgressDialog(ingresoMontoActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        // Expected to be non-null: every amount button calls a setter on it, and the home button
        // forwards it.
        cliente = (Cliente) getIntent().getSerializableExtra("Cliente");

        // Read under the extra key telefonoIngresado and re-sent under telefono, which is the key
        // ConfirmacionActivity reads. It is final so the click listeners below can capture it.
        final String telefonoIngresado = (getIntent().getExtras().getString("telefonoIngresado"));
        Log.i("ContentValues","telefonoIngresado:"+telefonoIngresado);


        ImageButton regresarHome = (ImageButton)findViewById(R.id.button_regresar_monto);
        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");

        TextView textTitulo = (TextView)findViewById(R.id.textTitulo);
        textTitulo.setTypeface(tletras);

        ImageButton btnRecg2 = (ImageButton) findViewById(R.id.buttonRecarga2);
        // Every amount button repeats this pattern with a different value. The string extra and
        // the Double must carry the same number, because ConfirmacionActivity displays the string
        // while the Cliente is what it passes to the service.
        btnRecg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IngresoMontoActivity.this, ConfirmacionActivity.class);
                intent.putExtra("monto", "2");
                intent.putExtra("telefono", telefonoIngresado);


                // The amount is written into this activity's Cliente in place, so a later tap
                // overwrites it before the next intent is built. For example, tapping 2, going
                // back and tapping 5 sends 5.0 with monto "5".
                cliente.setRecargaMonto(Double.valueOf("2"));
                intent.putExtra("Cliente", cliente);

                startActivity(intent);
            }
        });

        ImageButton btnRecg3 = (ImageButton) findViewById(R.id.buttonRecarga3);
        btnRecg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IngresoMontoActivity.this, ConfirmacionActivity.class);
                intent.putExtra("monto", "3");
                intent.putExtra("telefono", telefonoIngresado);


                cliente.setRecargaMonto(Double.valueOf("3"));
                intent.putExtra("Cliente", cliente);

                startActivity(intent);
            }
        });

        ImageButton btnRecg5 = (ImageButton) findViewById(R.id.buttonRecarga5);
        btnRecg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IngresoMontoActivity.this, ConfirmacionActivity.class);
                intent.putExtra("monto", "5");
                intent.putExtra("telefono", telefonoIngresado);


                cliente.setRecargaMonto(Double.valueOf("5"));
                intent.putExtra("Cliente", cliente);

                startActivity(intent);
            }
        });

        ImageButton btnRecg10 = (ImageButton) findViewById(R.id.buttonRecarga10);
        btnRecg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IngresoMontoActivity.this, ConfirmacionActivity.class);
                intent.putExtra("monto", "10");
                intent.putExtra("telefono", telefonoIngresado);


                cliente.setRecargaMonto(Double.valueOf("10"));
                intent.putExtra("Cliente", cliente);

                startActivity(intent);
            }
        });

        ImageButton btnRecg15 = (ImageButton) findViewById(R.id.buttonRecarga15);
        btnRecg15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IngresoMontoActivity.this, ConfirmacionActivity.class);
                intent.putExtra("monto", "15");
                intent.putExtra("telefono", telefonoIngresado);


                cliente.setRecargaMonto(Double.valueOf("15"));
                intent.putExtra("Cliente", cliente);

                startActivity(intent);
            }
        });

        ImageButton btnRecg20 = (ImageButton) findViewById(R.id.buttonRecarga20);
        btnRecg20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IngresoMontoActivity.this, ConfirmacionActivity.class);
                intent.putExtra("monto", "20");
                intent.putExtra("telefono", telefonoIngresado);


                cliente.setRecargaMonto(Double.valueOf("20"));
                intent.putExtra("Cliente", cliente);

                startActivity(intent);
            }
        });

        // Starts PrincipalActivity with the current Cliente instead of finishing this screen; the
        // system back key instead goes through onBackPressed.
        regresarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ingresoMontoActivity, PrincipalActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });
    }

    /**
     * Only delegates to the default, which finishes this activity and returns to the one below it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
