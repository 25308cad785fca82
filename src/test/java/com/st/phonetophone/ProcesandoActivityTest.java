/*
 * Runs ProcesandoActivity directly from a LoginActivity with a hand-built Usuario. A good login is
 * expected to open the screen class it was given, and a bad one to show the backend's alert.
 */
package com.st.phonetophone;

import android.app.ProgressDialog;

import com.st.phonetophone.entidades.Usuario;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProcesandoActivityTest extends ConBackend {

    static Usuario usuario(String user, String clave) {
        Usuario usuario = new Usuario();
        usuario.setUser(user);
        usuario.setClave(clave);
        return usuario;
    }

    @Test
    public void buscaElClienteYAbreLaPantallaDada() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // execute starts the lookup as an AsyncTask. The test then waits on login, the activity
        // passed in, for the Intent the task starts.
        new ProcesandoActivity(new ProgressDialog(login), login, RegistroExitosoActivity.class).execute(usuario("luis", "luis123"));

        // the given screen is opened without extras, so only its Intent is followed
        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RegistroExitosoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void muestraElErrorDelBackend() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // PrincipalActivity is never reached here, because the wrong password makes the task show
        // the backend's alert over login instead.
        new ProcesandoActivity(new ProgressDialog(login), login, PrincipalActivity.class).execute(usuario("luis", "mala"));

        assertEquals("Usuario o clave incorrectos", alerta());
    }
}
