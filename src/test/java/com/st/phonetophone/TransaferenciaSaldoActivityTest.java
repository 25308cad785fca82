/*
 * Tests TransaferenciaSaldoActivity as ana. The cases are looking up client 100002 by number,
 * sending it balance and checking both sides, a refusal from the backend, invalid number and value
 * entries, sending before searching, and an unknown client. buscar only types and clicks. pedir
 * waits for the lookup before typing the value and sending, and enviar then follows to
 * TransferenciaExitosa.
 */
package com.st.phonetophone;

import android.content.Intent;
import android.widget.EditText;

import com.st.phonetophone.entidades.Cliente;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TransaferenciaSaldoActivityTest extends ConBackend {

    PrincipalActivity principal;

    /** The menu's transfer button stays INVISIBLE, so the screen is started as it would start it. */
    TransaferenciaSaldoActivity transferencia() throws Exception {
        principal = ingresar("ana", "ana123");
        // Passes on the Cliente extra that the login put on the menu's Intent, the only extra this
        // Intent carries.
        Intent intent = new Intent(principal, TransaferenciaSaldoActivity.class)
                .putExtra("Cliente", principal.getIntent().getSerializableExtra("Cliente"));
        return Robolectric.buildActivity(TransaferenciaSaldoActivity.class, intent).setup().get();
    }

    static void buscar(TransaferenciaSaldoActivity transferencia, String numero) {
        escribir(transferencia, R.id.editText2, numero);
        transferencia.findViewById(R.id.button_buscar_cliente).performClick();
    }

    /** Finds client 100002 and presses send with the given value. */
    static void pedir(TransaferenciaSaldoActivity transferencia, String valor) throws Exception {
        buscar(transferencia, "100002");
        // The lookup answers asynchronously. Waiting for the "Nombre" text ensures the client is
        // loaded before sending; otherwise the screen asks to search first, as
        // enviarSinBuscarPideBuscarElCliente shows.
        esperar(() -> texto(transferencia, R.id.textView_resultado_busqueda).startsWith("Nombre"));
        escribir(transferencia, R.id.editText3, valor);
        transferencia.findViewById(R.id.button_enviar_transferencia_saldo).performClick();
    }

    static TransferenciaExitosa enviar(TransaferenciaSaldoActivity transferencia, String valor) throws Exception {
        pedir(transferencia, valor);
        // Both a completed transfer and the backend's refusal open TransferenciaExitosa, so enviar
        // waits for it either way.
        return siguiente(transferencia, TransferenciaExitosa.class);
    }

    @Test
    public void buscaUnClienteYLeTransfiereSaldo() throws Exception {
        TransaferenciaSaldoActivity transferencia = transferencia();

        TransferenciaExitosa exitosa = enviar(transferencia, "10");

        assertEquals("Nombre: Luis Vera" + System.lineSeparator() + "Razon Social: Tienda Vera",
                texto(transferencia, R.id.textView_resultado_busqueda));
        assertEquals("TRANSFERENCIA EXITOSA", texto(exitosa, R.id.textView7));
        exitosa.findViewById(R.id.button_regresar_transferencia_exitosa).performClick();
        PrincipalActivity menu = siguiente(exitosa, PrincipalActivity.class);
        // ana starts at 50.0, so sending 10 leaves 40.0 on the menu.
        assertEquals("40.0", texto(menu, R.id.textView_resultado_saldo));
        Cliente cliente = (Cliente) menu.getIntent().getSerializableExtra("Cliente");
        // compareTo ignores scale, so 20.00 matches a value held as 20.0 or 20, where
        // BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("20.00").compareTo(cliente.getCuentaContableCliente().getValorCupo()));
        // luis starts at 10.0 in RecargaTest, so receiving 10 shows 20.0. This login uses the same
        // backend within the test, so it sees the transfer.
        assertEquals("20.0", texto(ingresar("luis", "luis123"), R.id.textView_resultado_saldo));
    }

    @Test
    public void unValorSobreElSaldoMuestraElErrorDelBackend() throws Exception {
        TransferenciaExitosa exitosa = enviar(transferencia(), "500");

        // The backend's message is shown unchanged on the result screen, with the amount printed
        // as the decimal 500.0.
        assertEquals("Saldo insuficiente para transferir 500.0", texto(exitosa, R.id.textView7));
    }

    @Test
    public void unNumeroOUnValorQueNoSonNumerosSeMarcanEnSuCampo() throws Exception {
        TransaferenciaSaldoActivity transferencia = transferencia();

        // Twenty digits are more than a long can hold, since a long has at most nineteen.
        buscar(transferencia, "99999999999999999999");
        assertEquals("Numero de cliente no valido", String.valueOf(((EditText) transferencia.findViewById(R.id.editText2)).getError()));
        // pedir then finds 100002 normally. "10,5" uses a comma as the decimal mark and is
        // expected to be refused in the value field.
        pedir(transferencia, "10,5");

        assertEquals("Valor no valido", String.valueOf(((EditText) transferencia.findViewById(R.id.editText3)).getError()));
        assertNull(shadowOf(transferencia).peekNextStartedActivity());
    }

    @Test
    public void enviarSinBuscarPideBuscarElCliente() throws Exception {
        TransaferenciaSaldoActivity transferencia = transferencia();
        escribir(transferencia, R.id.editText3, "10");

        transferencia.findViewById(R.id.button_enviar_transferencia_saldo).performClick();

        assertEquals("Por favor busque el cliente para transferir el saldo", alerta());
    }

    @Test
    public void unNumeroDesconocidoMuestraUnaAlerta() throws Exception {
        buscar(transferencia(), "999");

        assertEquals("Cliente no encontrado", alerta());
    }
}
