/*
 * Collects a username and password, checks that neither is empty and looks up the matching Cliente
 * through the REST service on a background task. The Enter key on the password field and the login
 * button run the same validation, and both fill the shared usuario field before starting
 * BuscarClienteTask. The task's result decides between opening PrincipalActivity with the Cliente
 * and showing an alert with the reason, while the progress dialog built in onCreate covers the
 * wait. The back key is ignored on this screen.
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
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Usuario;

public class LoginActivity extends Activity {

    private Context lContext;
    private Activity lActivity;
    ProgressDialog progress;
    private ProgressDialog barProgressDialog;
    private Handler updateBarHandler;

    /**
     * Shared by both input handlers and by BuscarClienteTask, which attaches it to the Cliente
     * after a successful login. It is overwritten on each attempt.
     */
    Usuario usuario = new Usuario();


    private static final int REQUEST_READ_CONTACTS = 0;


    private AutoCompleteTextView mEmailView;
    private EditText mPasswordView;
    private View mProgressView;
    private View mLoginFormView;

    private Typeface tletras;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        lContext = getApplicationContext();
        lActivity = this;

        // Not cancelable, so the user cannot close it while the lookup runs; onPostExecute
        // dismisses it on each branch.
        progress = new ProgressDialog(lActivity, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        ImageButton btnInicioSesion = (ImageButton) findViewById(R.id.button_iniciar_sesion);
        TextView txtView1 = (TextView) findViewById(R.id.textView1);
        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");

        final EditText etNombre = (EditText) findViewById(R.id.input_usuario);
        final EditText etClave = (EditText) findViewById(R.id.editText);
        etNombre.setTypeface(tletras);
        etClave.setTypeface(tletras);

        final TextInputLayout tilNombre = (TextInputLayout) findViewById(R.id.til_nombre);
        final TextInputLayout tilClave = (TextInputLayout) findViewById(R.id.til_costrasena);
        tilNombre.setTypeface(tletras);
        tilClave.setTypeface(tletras);

        txtView1.setTypeface(tletras);

        ((EditText) findViewById(R.id.editText)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    EditText etNombre = (EditText) findViewById(R.id.input_usuario);
                    EditText etClave = (EditText) findViewById(R.id.editText);

                    final TextInputLayout tilNombre = (TextInputLayout) findViewById(R.id.til_nombre);
                    final TextInputLayout tilClave = (TextInputLayout) findViewById(R.id.til_costrasena);

                    // The credentials are stored before validation, so usuario holds the latest
                    // text even when an empty field stops the attempt.
                    usuario.setUser(etNombre.getText().toString());
                    usuario.setClave(etClave.getText().toString());

                    // Only one error shows per attempt: an empty username is reported first, and
                    // the password is checked only when the username is filled.
                    if (etNombre.getText().toString().isEmpty()) {
                        tilNombre.setError("Ingrese su usuario");
                    } else if (etClave.getText().toString().isEmpty()) {
                        tilClave.setError("Ingrese su contraseña");

                    } else {

                        new BuscarClienteTask(lActivity, PrincipalActivity.class).execute(usuario);

                    }


                    // Returning true consumes every Enter key-down, whether or not validation
                    // passed, so the field never receives the Enter itself. Other keys return
                    // false and are handled normally.
                    return true;
                }

                return false;
            }
        });


        // Same steps as the Enter handler above, so any change to the validation has to be made in
        // both places.
        btnInicioSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText etNombre = (EditText) findViewById(R.id.input_usuario);
                EditText etClave = (EditText) findViewById(R.id.editText);

                final TextInputLayout tilNombre = (TextInputLayout) findViewById(R.id.til_nombre);
                final TextInputLayout tilClave = (TextInputLayout) findViewById(R.id.til_costrasena);

                usuario.setUser(etNombre.getText().toString());
                usuario.setClave(etClave.getText().toString());

                if (etNombre.getText().toString().isEmpty()) {
                    tilNombre.setError("Ingrese su usuario");
                } else if (etClave.getText().toString().isEmpty()) {
                    tilClave.setError("Ingrese su contraseña");

                } else {
                    new BuscarClienteTask(lActivity, PrincipalActivity.class).execute(usuario);
                }
            }
        });
    }

    /**
     * Empty override: because super is not called, the back key does nothing and cannot leave the
     * login screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Takes the Usuario entered on screen and yields the Cliente returned by
     * buscarClienteYCuentaContableCliente; the UI-thread callbacks show the dialog and act on that
     * result.
     */
    public class BuscarClienteTask extends AsyncTask<Usuario, Integer, Cliente> {
        Context actAct;
        Class<?> actSig;
        Handler updateBarHandler;

        public BuscarClienteTask(Context actAct, Class<?> actSig) {
            this.actAct = actAct;
            this.actSig = actSig;
            updateBarHandler = new Handler();
        }


        @Override
        public void onPreExecute() {

            progress.show();
        }

        @Override
        protected Cliente doInBackground(Usuario... params) {
            CienteRestService ciente = new CienteRestService();
            Cliente cliente;

            cliente = ciente.buscarClienteYCuentaContableCliente(params[0]);

            return cliente;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progress.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Cliente cliente) {
            // The alert is prepared up front but shown only on the two failure branches; its
            // single button just closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(actAct);
            builder.setTitle("Atención!!");
            builder.setCancelable(false);
            builder.setNeutralButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            String descripcionError = cliente.getDescripcionError();
            // A negative idError marks a failed lookup, and its descripcionError becomes the alert
            // text. Zero or above counts as found and moves on to the role check.
            if (cliente.getIdError() >= 0) {

                // Only mobile point-of-sale roles may log in
                if (cliente.getIdRolUsuario().compareTo(Long.valueOf(15)) == 0 || cliente.getIdRolUsuario().compareTo(Long.valueOf(16)) == 0) {
                    // Reached only for role 15 or 16, where compareTo on the Long values returns
                    // 0; role 14, for example, gets the alert. The credentials are attached to the
                    // Cliente before it is serialized into the intent, so later screens receive
                    // them.
                    Intent intent = new Intent(actAct, actSig);
                    cliente.setUsuarioLogin(usuario);
                    intent.putExtra("Cliente", cliente);
                    actAct.startActivity(intent);
                    progress.dismiss();
                } else {
                    progress.dismiss();
                    builder.setMessage("Usted no es usuario Punto de Venta Movil");
                    builder.create().show();
                }
            } else {
                progress.dismiss();
                builder.setMessage(descripcionError);
                builder.create().show();
            }
        }

    }

}
