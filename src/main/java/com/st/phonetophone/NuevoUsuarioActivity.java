/*
 * Collects a name, an email and a phone number for a new user, checks them, and sends them to a
 * REST service in the background. The Enter key on the phone field and the send button run the
 * same checks. If all pass, the user is attached to the Cliente that came in the launching Intent,
 * and a CrearUsuarioTask runs the request. That task shows the shared progress dialog, stores the
 * service's answer on the Cliente and opens RegistroExitosoActivity with it. The cancel button
 * goes back to PrincipalActivity with the same Cliente.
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
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Usuario;

public class NuevoUsuarioActivity extends Activity {

    private Context nuevoUsuarioActivityContext;
    private Activity nuevoUsuarioActivity;
    /**
     * Built once in onCreate and shared with CrearUsuarioTask, which shows it before the request
     * and dismisses it after the next screen is started.
     */
    ProgressDialog progress;
    private Typeface tletras;
    /**
     * Read from the "Cliente" extra in onCreate. Both submit paths set its new user before the
     * task runs, and cancel passes it back unchanged.
     */
    Cliente cliente = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_usuario);

        nuevoUsuarioActivityContext = getApplicationContext();
        nuevoUsuarioActivity = this;
        progress = new ProgressDialog(NuevoUsuarioActivity.this, R.style.MyAlertDialogStyle);
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        // Back presses and outside taps cannot hide the dialog, so it stays up until onPostExecute
        // dismisses it.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        //recibe xtra informacion
        Intent intnt = getIntent();
        //la actividad principal
        cliente = (Cliente) intnt.getSerializableExtra("Cliente");

        // Loaded once from assets and applied to the title, the three fields and their input
        // layouts.
        tletras = Typeface.createFromAsset(getAssets(), "fuentes/poppinsb.ttf");
        ((TextView) findViewById(R.id.textTitulo)).setTypeface(tletras);
//========================================== Campos Texto===================================================================
        EditText etexto = (EditText) findViewById(R.id.editText4);
        etexto.setTypeface(tletras);
        etexto = (EditText) findViewById(R.id.editText7);
        etexto.setTypeface(tletras);
        etexto = (EditText) findViewById(R.id.editText5);
        etexto.setTypeface(tletras);
//========================================== Estilo de campos de texto ======================================================
        ((TextInputLayout) findViewById(R.id.estiloT5)).setTypeface(tletras);
        ((TextInputLayout) findViewById(R.id.estiloT6)).setTypeface(tletras);
        ((TextInputLayout) findViewById(R.id.estiloT7)).setTypeface(tletras);
//=========================================== botones ========================================================================
        ImageButton boton = (ImageButton) findViewById(R.id.button_enviar_nuevo_usuario);
        // The key listener goes on the phone field, so pressing Enter there submits the form just
        // like the send button.
        etexto = (EditText) findViewById(R.id.editText7);
        //se controla los eventos del boton fisico cel
        etexto.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view1, int code, KeyEvent key) {
                // Only the ACTION_DOWN of Enter is handled, so one press submits once. Returning
                // true consumes the key; any other key returns false and is typed normally.
                if (key.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (code) {
                        case KeyEvent.KEYCODE_ENTER:
                            boolean valido = true;
                            EditText editTNombre = (EditText) findViewById(R.id.editText4);
                            EditText editTCorreo = (EditText) findViewById(R.id.editText5);
                            EditText editTTelefono = (EditText) findViewById(R.id.editText7);
                            //controloar textinputlayout
                            TextInputLayout titNombre = (TextInputLayout) findViewById(R.id.estiloT5);
                            TextInputLayout titCorreo = (TextInputLayout) findViewById(R.id.estiloT6);
                            TextInputLayout titTelefono = (TextInputLayout) findViewById(R.id.estiloT7);
                            //===========================================================
                            if (editTNombre.getText().toString().isEmpty()) {
                                titNombre.setError("Campo Obligatorio");
                                valido = false;
                            }
                            if (!editTCorreo.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+") && !editTCorreo.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+\\.[a-z]+") || editTCorreo.getText().toString().length() <= 0) {
                                titCorreo.setError("Correo Invalido");
                                valido = false;
                            }
                            if (editTTelefono.getText().toString().isEmpty()) {
                                titTelefono.setError("Campo Obligatorio");
                                valido = false;
                            }
                            // Runs after the empty check, so an empty phone ends up showing
                            // "Numero Incompleto". Because of trim, " 1234567 " counts as 7
                            // characters and fails.
                            if (editTTelefono.getText().toString().trim().length() < 8) {
                                titTelefono.setError("Numero Incompleto");
                                valido = false;
                            }
                            // Every check runs before this point, so all invalid fields show their
                            // errors at the same time.
                            if (valido) {
                                Usuario usuario = new Usuario();
                                // The email is used both as the user name and as the mail address.
                                usuario.setUser(editTCorreo.getText().toString());
                                usuario.setMail(editTCorreo.getText().toString());
                                usuario.setTelefono(editTTelefono.getText().toString());
                                usuario.setNombre(editTNombre.getText().toString());
                                cliente.setUsuarioNuevo(usuario);
                                // The task gets this activity as the context for starting the next
                                // screen, and RegistroExitosoActivity as that screen.
                                CrearUsuarioTask task = new CrearUsuarioTask(nuevoUsuarioActivity, RegistroExitosoActivity.class);
                                task.execute(cliente);
                            }
                            return true;
                    }
                }
                return false;
            }
        });
        // Repeats the Enter-key validation and submission, so changing one path means changing
        // both.
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean valido = true;
                EditText editTNombre = (EditText) findViewById(R.id.editText4);
                EditText editTCorreo = (EditText) findViewById(R.id.editText5);
                EditText editTTelefono = (EditText) findViewById(R.id.editText7);
                //controloar textinputlayout
                TextInputLayout titNombre = (TextInputLayout) findViewById(R.id.estiloT5);
                TextInputLayout titCorreo = (TextInputLayout) findViewById(R.id.estiloT6);
                TextInputLayout titTelefono = (TextInputLayout) findViewById(R.id.estiloT7);
                //===========================================================
                if (editTNombre.getText().toString().isEmpty()) {
                    titNombre.setError("Campo Obligatorio");
                    valido = false;
                }
                if (!editTCorreo.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+") && !editTCorreo.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+\\.[a-z]+") || editTCorreo.getText().toString().length() <= 0) {
                    titCorreo.setError("Correo Invalido");
                    valido = false;
                }
                if (editTTelefono.getText().toString().isEmpty()) {
                    titTelefono.setError("Campo Obligatorio");
                    valido = false;
                }
                if (editTTelefono.getText().toString().trim().length() < 8) {
                    titTelefono.setError("Numero Incompleto");
                    valido = false;
                }
                if (valido) {
                    Usuario usuario = new Usuario();
                    usuario.setUser(editTCorreo.getText().toString());
                    usuario.setMail(editTCorreo.getText().toString());
                    usuario.setTelefono(editTTelefono.getText().toString());
                    usuario.setNombre(editTNombre.getText().toString());
                    cliente.setUsuarioNuevo(usuario);
                    CrearUsuarioTask task = new CrearUsuarioTask(nuevoUsuarioActivity, RegistroExitosoActivity.class);
                    task.execute(cliente);
                }
            }
        });
        // Starts a new PrincipalActivity carrying the Cliente. This activity is not finished, so
        // it stays in the back stack.
        boton = (ImageButton) findViewById(R.id.button_cancelar_nuevo_usuario);
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(NuevoUsuarioActivity.this, PrincipalActivity.class);
                intent.putExtra("Cliente", cliente);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Uses the outer activity's progress field. Its input is the Cliente to send, and it returns
     * the same Cliente with the service result added.
     */
    public class CrearUsuarioTask extends AsyncTask<Cliente, Integer, Cliente> {
        Context actAct;
        Class<?> actSig;
        Handler updateBarHandler;

        public CrearUsuarioTask(Context actAct, Class<?> actSig) {
            this.actAct = actAct;
            this.actSig = actSig;
            updateBarHandler = new Handler();
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner is visible for the whole
            // request.
            progress.show();
        }

        @Override
        protected Cliente doInBackground(Cliente... params) {
            CienteRestService cienteRestService = new CienteRestService();
            Cliente cliente = params[0];
            // Runs off the main thread and changes the passed Cliente in place.
            // RegistroExitosoActivity later reads this usuarioCreado to decide between success and
            // failure.
            cliente.setUsuarioCreado(cienteRestService.crearUsuario(cliente));
            return cliente;
        }

        @Override
        protected void onProgressUpdate(Integer... progreso) {
            super.onProgressUpdate(progreso);
            progress.setProgress(progreso[0]);
        }

        @Override
        public void onPostExecute(Cliente cliente) {
            // The next screen is started before the dialog is dismissed, and the updated Cliente
            // travels as the "Cliente" extra.
            Intent intent = new Intent(actAct, actSig);
            intent.putExtra("Cliente", cliente);
            actAct.startActivity(intent);
            progress.dismiss();
        }
    }
}
