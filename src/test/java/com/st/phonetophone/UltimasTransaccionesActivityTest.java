/*
 * Exercises the latest-transactions screen against a live backend, starting from the
 * PrincipalActivity that ingresar returns. The first test makes three top-ups through
 * CienteRestService and queries only the first two. It then opens the list and checks the table's
 * row and cell counts, the cell texts, the background colour of each row and the balance shown
 * after going back. The second test changes the password held on the client before opening the
 * list, and expects an alert with the error description.
 */
package com.st.phonetophone;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.st.phonetophone.clienterest.CienteRestService;
import com.st.phonetophone.entidades.Cliente;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UltimasTransaccionesActivityTest extends ConBackend {

    /** A top-up through the app's own service; consultar settles it at the stand-in. */
    static void recarga(Cliente cliente, double monto, boolean consultar) {
        CienteRestService servicio = new CienteRestService();
        cliente.setRecargaTelefono("0991234567");
        cliente.setRecargaMonto(monto);
        cliente.setRtRealizarTransaccion(servicio.realizarTransaccion(cliente));
        if (consultar) {
            servicio.consultarTransaccionPorNumeroTransaccion(cliente);
        }
    }

    static String celda(TableLayout tabla, int fila, int columna) {
        // Assumes each child of the table is a TableRow and the requested cell is a TextView; any
        // other child type throws ClassCastException.
        return ((TextView) ((TableRow) tabla.getChildAt(fila)).getChildAt(columna)).getText().toString();
    }

    static int color(View vista) {
        // Reads the colour actually set on the view, so its background must be a GradientDrawable
        // with a solid colour.
        return ((GradientDrawable) vista.getBackground()).getColor().getDefaultColor();
    }

    static int color(View vista, int fondo) {
        // Loads the drawable resource fondo from the view's context and reads its colour, so it
        // can be compared with the overload above.
        return ((GradientDrawable) vista.getContext().getDrawable(fondo)).getColor().getDefaultColor();
    }

    @Test
    public void unaFilaPorMovimientoColoreadaPorSuEstadoYElSaldoAlDia() throws Exception {
        PrincipalActivity principal = ingresar("luis", "luis123");
        Cliente cliente = (Cliente) principal.getIntent().getSerializableExtra("Cliente");
        recarga(cliente, 5, true);
        recarga(cliente, 15, true);
        recarga(cliente, 2, false);

        principal.findViewById(R.id.button_ultimas_transacciones).performClick();
        UltimasTransaccionesActivity ultimas = siguiente(principal, UltimasTransaccionesActivity.class);
        TableLayout tabla = ultimas.findViewById(R.id.tabla);
        // The table is only checked once it has children, so the counts below are not read from an
        // empty table.
        esperar(() -> tabla.getChildCount() > 0);

        // One header row of six cells plus four data rows of five cells each.
        assertEquals(5, tabla.getChildCount());
        assertEquals(6, ((TableRow) tabla.getChildAt(0)).getChildCount());
        assertEquals("Fecha", celda(tabla, 0, 0));
        assertEquals(5, ((TableRow) tabla.getChildAt(1)).getChildCount());
        // Row 1 holds the newest movement, the unqueried 2.0 top-up, so it is expected to use the
        // pending background.
        assertEquals("0991234567", celda(tabla, 1, 1));
        assertEquals("2.0", celda(tabla, 1, 2));
        // Expected backgrounds by row: the header, then pending for the unqueried top-up, error
        // for the 15.0 top-up, and the plain cell for the last two rows.
        int[] fondos = {R.drawable.tabla_celda_cabecera, R.drawable.tabla_celda_pendiente, R.drawable.tabla_celda_error,
                R.drawable.tabla_celda, R.drawable.tabla_celda};
        for (int fila = 0; fila < fondos.length; fila++) {
            View primera = ((TableRow) tabla.getChildAt(fila)).getChildAt(0);
            assertEquals(color(primera, fondos[fila]), color(primera));
        }

        ultimas.findViewById(R.id.button_ultima_regresar).performClick();
        // Going back must show the balance after the top-ups, 5.0.
        assertEquals("5.0", texto(siguiente(ultimas, PrincipalActivity.class), R.id.textView_resultado_saldo));
    }

    @Test
    public void unCodigoNegativoMuestraSuDescripcion() throws Exception {
        PrincipalActivity principal = ingresar("luis", "luis123");
        ((Cliente) principal.getIntent().getSerializableExtra("Cliente")).getUsuarioLogin().setClave("cambiada");

        // The client now carries a wrong password, so loading the movements has to fail and report
        // its description.
        principal.findViewById(R.id.button_ultimas_transacciones).performClick();
        siguiente(principal, UltimasTransaccionesActivity.class);

        assertEquals("Usuario o clave incorrectos", alerta());
    }
}
