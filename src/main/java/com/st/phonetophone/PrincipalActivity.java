/*
 * Main menu. It shows the client number and available balance of the Cliente from the launching
 * Intent, and takes a phone number to top up. Enter on the phone field and
 * button_regresar_transferencia_exitosa both check the number, store it on the Cliente and open
 * IngresoMontoActivity. The other buttons pass the same Cliente to the new-user and
 * last-transactions screens, and the balance-transfer button is hidden. eleccion asks before
 * closing the session, and the back key does nothing.
 */
package com.st.phonetophone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.st.phonetophone.entidades.Cliente;

public class PrincipalActivity extends Activity {
    private Context principalContext;
    private Activity principalActivity;
    ProgressDialog progress;
    private Typeface tletras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        principalContext = getApplicationContext();
        principalActivity = this;
        // Set up with max 2 and not cancelable, but nothing in this class shows it.
        progress = new ProgressDialog(principalActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
//        menu buttons
        ImageButton btnMenu = (ImageButton) findViewById(R.id.button_regresar_transferencia_exitosa);
        final ImageButton btnMenuTransaSaldo = (ImageButton) findViewById(R.id.button_transferencia_saldo);
        // An INVISIBLE view receives no taps, so its listener below cannot be triggered while it
        // stays hidden.
        btnMenuTransaSaldo.setVisibility(View.INVISIBLE);
        ImageButton btnMenuNuevoUsuario = (ImageButton) findViewById(R.id.button_nuevo_usuario);
        ImageButton btnMenuUltimasTransacciones = (ImageButton) findViewById(R.id.button_ultimas_transacciones);
        ImageButton btnMenuCerrarSesion = (ImageButton) findViewById(R.id.button_cerrar_sesion);

        Intent intnt = getIntent();
        // Declared final so every anonymous listener can capture it; they all pass this same
        // object on.
        final Cliente cliente = (Cliente) intnt.getSerializableExtra("Cliente");
        TextView textCodUser = (TextView) findViewById(R.id.textView_resultado_usuario);

        TextView textCodCli = (TextView) findViewById(R.id.textView_resultado_cliente);
        // Assumes the extra is present and has an account with a balance; if either is missing,
        // this and the next lines throw a NullPointerException.
        textCodCli.setText(String.valueOf(cliente.getNumeroCliente()));
        TextView textSaldo = (TextView) findViewById(R.id.textView_resultado_saldo);
        textSaldo.setText(cliente.getCuentaContableCliente().getSaldoDisponible().toString());
        TextView textCupoTJ = (TextView) findViewById(R.id.textView_resultado_cupo);
        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");
        ((TextView) findViewById(R.id.textTitulo)).setTypeface(tletras);
        EditText etexto = (EditText) findViewById(R.id.input_telefono);
        etexto.setTypeface(tletras);
        ((TextInputLayout) findViewById(R.id.estiloT)).setTypeface(tletras);
        etexto.setOnKeyListener(new View.OnKeyListener() {
            //se controla los eventos del boton fisico cel presionar enter
            @Override
            public boolean onKey(View view1, int code, KeyEvent key) {
                if (key.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (code) {
                        case KeyEvent.KEYCODE_ENTER:
                            EditText etexto = (EditText) findViewById(R.id.input_telefono);
                            TextInputLayout titTelefono = (TextInputLayout) findViewById(R.id.estiloT);
                            Intent intent;
                            // Blank input after trim is checked first, then anything shorter than
                            // 8 characters. For example, " 099123 " trims to length 6 and shows
                            // "Ingrese el numero Completo". The value passed on is the untrimmed
                            // text.
                            if (etexto.getText().toString().trim().equalsIgnoreCase("")) {
                                titTelefono.setError("Debe Ingresar un Numero");
                            } else if (etexto.getText().toString().trim().length() < 8) {
                                titTelefono.setError("Ingrese el numero Completo");
                            } else {
                                intent = new Intent(PrincipalActivity.this, IngresoMontoActivity.class);
                                // The number travels both as its own extra and on the Cliente, and
                                // the Cliente copy is what goes under "Cliente".
                                intent.putExtra("telefonoIngresado", etexto.getText().toString());
                                cliente.setRecargaTelefono(etexto.getText().toString());
                                intent.putExtra("Cliente", cliente);
                                startActivity(intent);
                            }
                            return true;
                    }
                }
                return false;
            }
        });

//        menu
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText etexto = (EditText) findViewById(R.id.input_telefono);
                TextInputLayout titTelefono = (TextInputLayout) findViewById(R.id.estiloT);
                Intent intent;
                if (etexto.getText().toString().trim().equalsIgnoreCase("")) {
                    titTelefono.setError("Debe Ingresar un Numero");
                } else if (etexto.getText().toString().trim().length() < 8) {
                    titTelefono.setError("Ingrese el numero Completo");
                } else {
                    intent = new Intent(PrincipalActivity.this, IngresoMontoActivity.class);
                    intent.putExtra("telefonoIngresado", etexto.getText().toString());
                    cliente.setRecargaTelefono(etexto.getText().toString());
                    intent.putExtra("Cliente", cliente);
                    startActivity(intent);
                }
            }
        });

        btnMenuTransaSaldo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PrincipalActivity.this, TransaferenciaSaldoActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });
        btnMenuNuevoUsuario.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PrincipalActivity.this, NuevoUsuarioActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });

        btnMenuUltimasTransacciones.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PrincipalActivity.this, UltimasTransaccionesActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });
    }

    /**
     * The View argument is not used; it only opens the close-session confirmation.
     */
    public void onClicK_AlertBox(View view) {
        eleccion("Desea Cerrar Sesión:");
    }

    public void mensaje(String toast) {
        Toast.makeText(PrincipalActivity.this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * "Si" opens LoginActivity in a cleared task, so no screen of the closed session stays behind
     * it. "No" only closes the dialog.
     */
    public void eleccion(String pregunta) {
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        alertdialogbuilder.setMessage(pregunta);
        alertdialogbuilder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(PrincipalActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        alertdialogbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }

        });
        alertdialogbuilder.show();
    }

    /**
     * Left empty, so back does nothing here. Leaving the menu goes through its buttons or the
     * close-session dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
