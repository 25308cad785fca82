/*
 * Checks the menu PrincipalActivity after logging in as ana: the phone-number checks in front of
 * the top-up flow, the hidden transfer button, the buttons opening the new-user and
 * last-transactions screens, and the logout confirmation.
 */
package com.st.phonetophone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PrincipalActivityTest extends ConBackend {

    @Test
    public void elMenuPideUnNumeroCompletoYAbreSusPantallas() throws Exception {
        PrincipalActivity principal = ingresar("ana", "ana123");
        // The top-up button has the id button_regresar_transferencia_exitosa; RecargaTest uses the
        // same id for the result screen's back button.
        View recargar = principal.findViewById(R.id.button_regresar_transferencia_exitosa);

        // Input of only spaces is expected to count as no number, not as an incomplete one.
        escribir(principal, R.id.input_telefono, "  ");
        recargar.performClick();
        assertEquals("Debe Ingresar un Numero", error(principal, R.id.estiloT));
        // Seven digits pass the empty check but fail the length check; the ten-digit number below
        // is the one accepted.
        escribir(principal, R.id.input_telefono, "1234567");
        recargar.performClick();
        assertEquals("Ingrese el numero Completo", error(principal, R.id.estiloT));
        assertNull(shadowOf(principal).peekNextStartedActivity());

        escribir(principal, R.id.input_telefono, "0991234567");
        recargar.performClick();
        IngresoMontoActivity monto = siguiente(principal, IngresoMontoActivity.class);
        assertEquals("0991234567", monto.getIntent().getStringExtra("telefonoIngresado"));

        // For this user the transfer button stays hidden, which is why
        // TransaferenciaSaldoActivityTest starts that screen by Intent.
        assertEquals(View.INVISIBLE, principal.findViewById(R.id.button_transferencia_saldo).getVisibility());
        principal.findViewById(R.id.button_nuevo_usuario).performClick();
        siguiente(principal, NuevoUsuarioActivity.class);
        principal.findViewById(R.id.button_ultimas_transacciones).performClick();
        siguiente(principal, UltimasTransaccionesActivity.class);
    }

    @Test
    public void cerrarSesionPreguntaYSiVuelveAlLogin() throws Exception {
        PrincipalActivity principal = ingresar("ana", "ana123");

        principal.findViewById(R.id.button_cerrar_sesion).performClick();
        assertEquals("Desea Cerrar Sesión:", alerta());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the Cancel click posted before the test checks that
        // no screen was started.
        shadowOf(principal.getMainLooper()).idle();
        assertNull(shadowOf(principal).peekNextStartedActivity());

        principal.findViewById(R.id.button_cerrar_sesion).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The closed session's screens must not stay behind the login, where Back would reach them.
        int banderas = siguiente(principal, LoginActivity.class).getIntent().getFlags();
        // The mask keeps only that flag, so any other flags on the Intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, banderas & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
