/*
 * An AsyncTask, not an Activity. It looks up a client and its account for a Usuario through the
 * REST service while the caller's ProgressDialog is shown. When the lookup ends, an idError of
 * zero or more opens the given next screen. Any other value closes the dialog and shows an alert
 * with the error description. The caller supplies the dialog, the context and the target class to
 * the constructor.
 */
package com.st.phonetophone;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;
import com.st.phonetophone.entidades.Usuario;

public class ProcesandoActivity extends AsyncTask<Usuario, Integer, Cliente> {
    ProgressDialog progress;
    Context actAct;
    Class<?> actSig;
    Handler updateBarHandler;

    public ProcesandoActivity(ProgressDialog progress, Context actAct, Class<?> actSig) {
        this.progress = progress;
        this.actAct = actAct;
        this.actSig = actSig;
        updateBarHandler = new Handler();
    }

    @Override
    public void onPreExecute() {
        // The caller's dialog is set up on every run before it is shown, so any dialog can be
        // passed in.
        progress.setTitle("Procesando");
        progress.setMessage("Por favor espere ...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);
        progress.setMax(2);
        progress.show();
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
    }

    // se ejecuta en segundo plano
    @Override
    protected Cliente doInBackground(Usuario... usuarios) {
        // Only the first Usuario is used; any others passed are ignored.
        return new CienteRestService().buscarClienteYCuentaContableCliente(usuarios[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... progreso) {
        super.onProgressUpdate(progreso);
        progress.setProgress(progreso[0]);
    }

    //se usa para cachar resultados de metodo doInbackground y hacer informacion en los componentes
    @Override
    public void onPostExecute(Cliente cliente) {
        String titulo = "Atención!!";
        // Read before the branch. A null result from the service would throw a
        // NullPointerException here.
        String mensaje = cliente.getDescripcionError();
        // Zero and positive codes both count as success; for example, -1 shows the alert. The next
        // screen is started without extras.
        if (cliente.getIdError() >= 0) {
            Intent intent = new Intent(actAct, actSig);
            actAct.startActivity(intent);
            progress.dismiss();
        } else {
            progress.dismiss();
            AlertDialog.Builder constructor = new AlertDialog.Builder(actAct);
            constructor.setMessage(mensaje)
                    .setTitle(titulo)
                    .setCancelable(false)
                    .setNeutralButton("Aceptar",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Only closes the alert, so the user stays on the current
                                    // screen and can try again.
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = constructor.create();
            alert.show();
        }
    }
}
