/*
 * Shows the outcome of creating a user. It reads the Cliente from the Intent and checks the
 * idError of its usuarioCreado. Exactly 0 shows the success text and the green check; any other
 * code shows the failure text with the service's description and the red cross. The return button
 * opens PrincipalActivity with the same Cliente, and the back key is ignored.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Usuario;

public class RegistroExitosoActivity extends Activity {
    private Context registroExitosoActivityContext;
    private Activity registroExitosoActivity;
    ProgressDialog progress;
    private Typeface tletras;
    Cliente cliente = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro_exitoso);
        registroExitosoActivityContext = getApplicationContext();
        registroExitosoActivity = this;
        progress = new ProgressDialog(RegistroExitosoActivity.this, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        //recibe xtra informacion
        Intent intnt = getIntent();
        //la actividad principal
        cliente = (Cliente) intnt.getSerializableExtra("Cliente");
        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");
        ((TextView) findViewById(R.id.textTitulo)).setTypeface(tletras);
        TextView estado = (TextView) findViewById(R.id.textView7);
        estado.setTypeface(tletras);
        final ImageView imagen = (ImageView) findViewById(R.id.imageView3);
        // Set by CrearUsuarioTask before this screen opens. If it is missing, the next line throws
        // a NullPointerException.
        Usuario usuarioTemporal= cliente.getUsuarioCreado();
        String errorDescripcion = usuarioTemporal.getDescripcionError();
        // Only exactly 0 counts as success here, so both positive and negative codes show the
        // failure text.
        if(usuarioTemporal.getIdError()==0){
            estado.setText("USUARIO CREADO EXITOSAMENTE");
            imagen.setImageResource(R.mipmap.chulitoverde);
        }else {
            estado.setText("USUARIO NO CREADO; "+errorDescripcion);
            imagen.setImageResource(R.mipmap.xroja);
        }
// boton Regresar
        ImageButton boton = (ImageButton) findViewById(R.id.button_regresar_transferencia_exitosa);
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens a new PrincipalActivity with the Cliente. This screen is not finished.
                Intent intent = new Intent(RegistroExitosoActivity.this, PrincipalActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });
    }

    /**
     * Empty, so the back key does nothing and the screen is left only through the return button.
     */
    @Override
    public void onBackPressed() {
    }
}
