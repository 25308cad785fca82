package com.st.phonetophone;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;

import com.st.phonetophone.entidades.Cliente;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class LoginActivityTest extends ConBackend {

    static String error(LoginActivity login, int id) {
        return String.valueOf(((TextInputLayout) login.findViewById(id)).getError());
    }

    @Test
    public void elLanzadorAbreElLoginYPideElUsuario() {
        Context contexto = RuntimeEnvironment.getApplication();
        Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        assertEquals(LoginActivity.class.getName(), lanzador.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, lanzador).setup().get();

        login.findViewById(R.id.button_iniciar_sesion).performClick();

        assertEquals("Ingrese su usuario", error(login, R.id.til_nombre));
    }
}
