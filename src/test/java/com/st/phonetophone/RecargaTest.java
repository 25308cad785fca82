/*
 * Walks a full top-up from the menu through the amount and confirmation screens to
 * NuevaTransaccionActivity, then goes back to the menu to read the balance. One top-up succeeds,
 * and the other is refused for lack of balance.
 */
package com.st.phonetophone;

import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecargaTest extends ConBackend {

    /** Menu -> amount -> confirmation -> accept, and the result screen the top-up opens. */
    static NuevaTransaccionActivity recargar(String usuario, String clave, int boton, String monto) throws Exception {
        PrincipalActivity principal = ingresar(usuario, clave);
        escribir(principal, R.id.input_telefono, "0991234567");
        principal.findViewById(R.id.button_regresar_transferencia_exitosa).performClick();
        IngresoMontoActivity ingresoMonto = siguiente(principal, IngresoMontoActivity.class);
        // boton is one of the fixed amount buttons, and monto is the text the confirmation must
        // show for it, e.g. buttonRecarga5 pairs with "5".
        ingresoMonto.findViewById(boton).performClick();
        ConfirmacionActivity confirmacion = siguiente(ingresoMonto, ConfirmacionActivity.class);
        assertEquals("0991234567", texto(confirmacion, R.id.textViewTel));
        assertEquals(monto, texto(confirmacion, R.id.textViewVal));
        confirmacion.findViewById(R.id.button_aceptar_confirmacion).performClick();
        return siguiente(confirmacion, NuevaTransaccionActivity.class);
    }

    static int imagen(NuevaTransaccionActivity resultado) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the check
        // compares resource ids, not pixels.
        return shadowOf(((ImageView) resultado.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId();
    }

    static String saldoAlVolver(NuevaTransaccionActivity resultado) throws Exception {
        resultado.findViewById(R.id.button_regresar_transferencia_exitosa).performClick();
        return texto(siguiente(resultado, PrincipalActivity.class), R.id.textView_resultado_saldo);
    }

    @Test
    public void unaRecargaExitosaDebitaElSaldo() throws Exception {
        NuevaTransaccionActivity resultado = recargar("ana", "ana123", R.id.buttonRecarga5, "5");

        assertEquals("RECARGA EXITOSA", texto(resultado, R.id.textView7));
        assertEquals(R.mipmap.chulitoverde, imagen(resultado));
        // ana starts at 50.0, so a top-up of 5 leaves 45.0.
        assertEquals("45.0", saldoAlVolver(resultado));
    }

    @Test
    public void unaRecargaSobreElSaldoNoSeRealiza() throws Exception {
        NuevaTransaccionActivity resultado = recargar("luis", "luis123", R.id.buttonRecarga15, "15");

        assertEquals("RECARGA NO REALIZADA", texto(resultado, R.id.textView7));
        assertEquals(R.mipmap.xroja, imagen(resultado));
        // luis starts at 10.0, below the 15 asked for, so the balance is unchanged after the
        // refusal.
        assertEquals("10.0", saldoAlVolver(resultado));
    }
}
