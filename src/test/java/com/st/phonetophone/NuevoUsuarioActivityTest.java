/*
 * Exercises the new-user form opened from the menu: a creation whose user can then log in, a mail
 * already taken, a user who may not create others, and field validation. formulario fills the
 * name, mail and phone and submits without waiting. crear fixes the name and phone and follows to
 * RegistroExitosoActivity, the screen shown for both success and refusal, where only textView7
 * differs.
 */
package com.st.phonetophone;

import com.st.phonetophone.entidades.Cliente;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NuevoUsuarioActivityTest extends ConBackend {

    static NuevoUsuarioActivity formulario(PrincipalActivity principal, String nombre, String correo, String telefono)
            throws Exception {
        principal.findViewById(R.id.button_nuevo_usuario).performClick();
        NuevoUsuarioActivity nuevo = siguiente(principal, NuevoUsuarioActivity.class);
        escribir(nuevo, R.id.editText4, nombre);
        escribir(nuevo, R.id.editText5, correo);
        escribir(nuevo, R.id.editText7, telefono);
        nuevo.findViewById(R.id.button_enviar_nuevo_usuario).performClick();
        return nuevo;
    }

    static RegistroExitosoActivity crear(PrincipalActivity principal, String correo) throws Exception {
        return siguiente(formulario(principal, "Maria Lopez", correo, "0995555555"), RegistroExitosoActivity.class);
    }

    @Test
    public void unUsuarioPrincipalCreaUnUsuarioQuePuedeIngresar() throws Exception {
        RegistroExitosoActivity registro = crear(ingresar("ana", "ana123"), "maria@correo.com");

        assertEquals("USUARIO CREADO EXITOSAMENTE", texto(registro, R.id.textView7));
        Cliente cliente = (Cliente) registro.getIntent().getSerializableExtra("Cliente");
        // The new user logs in with the mail as username and the password carried back in the
        // Cliente extra, and lands on the same client number 100001 as ana.
        PrincipalActivity principal = ingresar("maria@correo.com", cliente.getUsuarioCreado().getClave());
        assertEquals("100001", texto(principal, R.id.textView_resultado_cliente));
    }

    @Test
    public void unUsuarioTomadoDaElErrorDelBackend() throws Exception {
        PrincipalActivity principal = ingresar("ana", "ana123");
        // The first creation takes the mail. ConBackend starts a new backend before each test, so
        // this is the only earlier user with that mail.
        crear(principal, "maria@correo.com");

        RegistroExitosoActivity registro = crear(principal, "maria@correo.com");

        assertEquals("USUARIO NO CREADO; El usuario maria@correo.com ya existe", texto(registro, R.id.textView7));
    }

    @Test
    public void unUsuarioDependienteNoPuedeCrearUsuarios() throws Exception {
        RegistroExitosoActivity registro = crear(ingresar("pedro", "pedro123"), "maria@correo.com");

        assertEquals("USUARIO NO CREADO; Los Usuarios Dependientes no pueden crear usuarios. Por favor consulte con el usuario principal movil",
                texto(registro, R.id.textView7));
    }

    @Test
    public void elFormularioMarcaCadaCampoInvalido() throws Exception {
        // All three fields are wrong at once, and each field is expected to get its own error
        // rather than the form stopping at the first one.
        NuevoUsuarioActivity nuevo = formulario(ingresar("ana", "ana123"), "", "maria@correo", "");

        assertEquals("Campo Obligatorio", error(nuevo, R.id.estiloT5));
        assertEquals("Correo Invalido", error(nuevo, R.id.estiloT6));
        assertEquals("Numero Incompleto", error(nuevo, R.id.estiloT7));
        // No next Intent means the invalid form started no screen.
        assertNull(shadowOf(nuevo).peekNextStartedActivity());
    }
}
