package com.st.phonetophone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.ServidorBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh backend stand-in on a free loopback port, and walks the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ConBackend {

    HttpServer backend;

    @Before
    public void iniciarBackend() throws Exception {
        backend = ServidorBackend.iniciar(0, Paths.get("stubs/backend/datos.txt"));
        System.setProperty("phonetophone.servidor", "http://127.0.0.1:" + backend.getAddress().getPort());
    }

    @After
    public void detenerBackend() {
        backend.stop(0);
    }

    /** Runs the main looper until the condition holds, while AsyncTasks work in the background. */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen did not answer in time", condicion.getAsBoolean());
    }

    /** Follows the Intent the screen starts (waiting for it) into the next activity. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) throws InterruptedException {
        esperar(() -> shadowOf(desde).peekNextStartedActivity() != null);
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** The message of the alert the screen shows, once it shows one. */
    static String alerta() throws InterruptedException {
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }

    static void escribir(Activity actividad, int id, String texto) {
        ((EditText) actividad.findViewById(id)).setText(texto);
    }

    /** The error a TextInputLayout shows, as text ("null" when none). */
    static String error(Activity actividad, int id) {
        return String.valueOf(((TextInputLayout) actividad.findViewById(id)).getError());
    }

    static String texto(Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    /** Logs in through LoginActivity and returns the PrincipalActivity it opens. */
    static PrincipalActivity ingresar(String usuario, String clave) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.input_usuario, usuario);
        escribir(login, R.id.editText, clave);
        login.findViewById(R.id.button_iniciar_sesion).performClick();
        return siguiente(login, PrincipalActivity.class);
    }
}
