/*
 * Drives LoginActivity against the backend started by ConBackend. The tests cover the launcher
 * entry, the checks for an empty username and an empty password, a successful login that hands a
 * Cliente to PrincipalActivity, a wrong password, and a user the screen turns away. Both the login
 * button and Enter in the password field submit the form.
 */
package com.st.phonetophone;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.st.phonetophone.entidades.Cliente;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class LoginActivityTest extends ConBackend {

    @Test
    public void elLanzadorAbreElLoginYPideElUsuario() {
        Context contexto = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launcher Intent makes the test fail if the app's
        // launch entry points anywhere other than LoginActivity.
        Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        assertEquals(LoginActivity.class.getName(), lanzador.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, lanzador).setup().get();

        // Both fields are empty, so the click is expected to stop at the username check and set
        // its error on til_nombre.
        login.findViewById(R.id.button_iniciar_sesion).performClick();

        assertEquals("Ingrese su usuario", error(login, R.id.til_nombre));
    }

    @Test
    public void unUsuarioDeRol15IngresaAlMenuConSuCliente() throws Exception {
        PrincipalActivity principal = ingresar("ana", "ana123");

        // By this point ingresar has already waited for PrincipalActivity. Its Cliente extra is
        // expected to carry the logged-in user, and the screen shows client 100001 and balance
        // 50.0.
        Cliente cliente = (Cliente) principal.getIntent().getSerializableExtra("Cliente");
        assertEquals("ana", cliente.getUsuarioLogin().getUser());
        assertEquals("100001", texto(principal, R.id.textView_resultado_cliente));
        assertEquals("50.0", texto(principal, R.id.textView_resultado_saldo));
    }

    @Test
    public void enterEnLaClaveValidaYPideLaClave() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.input_usuario, "ana");

        // Only the Enter key-down is sent. With a username typed but no password, the password
        // check is what fails.
        login.findViewById(R.id.editText).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertEquals("Ingrese su contraseña", error(login, R.id.til_costrasena));
    }

    @Test
    public void unaClaveErroneaMuestraElErrorDelBackend() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.input_usuario, "ana");
        escribir(login, R.id.editText, "otra");

        // With both fields filled, Enter goes through to the backend, and the alert shows the
        // backend's answer.
        login.findViewById(R.id.editText).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertEquals("Usuario o clave incorrectos", alerta());
    }

    @Test
    public void otroRolNoEsPuntoDeVentaMovil() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.input_usuario, "admin");
        escribir(login, R.id.editText, "admin123");

        login.findViewById(R.id.button_iniciar_sesion).performClick();

        assertEquals("Usted no es usuario Punto de Venta Movil", alerta());
    }
}
