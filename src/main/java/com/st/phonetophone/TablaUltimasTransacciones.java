package com.st.phonetophone;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds a TableLayout row by row: the header first, then the data rows. COLUMNAS comes from the
 * header, and FILAS counts the header plus each data row.
 */
public class TablaUltimasTransacciones {
    // resources
    private Resources rs;
    // tabla
    private TableLayout tabla;
    // almacenamos las filas
    private ArrayList<TableRow> filas;
    // actividad asociada a la tabla
    private Activity actividad;
    // numero de colunmas y filas
    private int COLUMNAS;
    private int FILAS;

    //constructor
    public TablaUltimasTransacciones(Activity act, TableLayout ttabla) {
        this.actividad = act;
        this.tabla = ttabla;
        this.rs = act.getResources();
        this.COLUMNAS = 0;
        this.FILAS = 0;

        // crear array para almacenar filas
        this.filas = new ArrayList<TableRow>();
    }

    //Agregar Cabeceras de la tabla
    public void agregarCabecera(int recursoTitulos) {
        // obtener array con las cabeceras
        String[] titulos = rs.getStringArray(recursoTitulos);
        // crear fila para la cabecera
        TableRow filaTitulo = new TableRow(actividad);
        filaTitulo.setLayoutParams(new TableRow.LayoutParams(
                                   TableRow.LayoutParams.WRAP_CONTENT,
                                   TableRow.LayoutParams.WRAP_CONTENT));

        // establecer cantidad de columnas de la tabla
        // es el tamaño del array de cabeceras
        COLUMNAS = titulos.length;

        // crear cabeceras
        for (int i = 0; i < titulos.length; i++) {
            // crear textview cabecera actual
            TextView texto = new TextView(actividad);

            // establecer titulo de la cabecera
            TableRow.LayoutParams param = new TableRow.LayoutParams(obtenerAnchoPixelesTexto(titulos[i]),
                                                                    TableRow.LayoutParams.WRAP_CONTENT);
            texto.setText(titulos[i]);
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTextAppearance(actividad, R.style.estilo_celda);
            //aplicar estilo de la cabecera
            texto.setBackgroundResource(R.drawable.tabla_celda_cabecera);

            // establecer propiedades de la cabecera
            texto.setLayoutParams(param);
            // agregar la cabecera a la fila cabecera
            filaTitulo.addView(texto);
        }
        // agregar la fila a la tabla
        tabla.addView(filaTitulo);
        //agregar fila al array de filas
        filas.add(filaTitulo);
        //aumentar la cantiad de filas
        FILAS++;
    }

    /**
     * The last element of datosFila is the transaction state and is not shown; all other elements
     * become cells in order. For example, ["10:15","0991234567","5.00","3"] gives three cells with
     * the tabla_celda background. The state must parse as an int, or parseInt throws
     * NumberFormatException, and an empty list fails on get(-1).
     */
    public void agregarFilaTabla(ArrayList<String> datosFila){
        //crear parametros de la fila
        TableRow.LayoutParams filaP = new TableRow.LayoutParams(
                                      TableRow.LayoutParams.WRAP_CONTENT,
                                      TableRow.LayoutParams.WRAP_CONTENT);
        // crear fila
        TableRow fila = new TableRow(actividad);
        // aplicar parametros a la fila
        fila.setLayoutParams(filaP);
        // obtenemo el estado para cambiar el color por medio del id
        int estadoTransaccion =  Integer.parseInt(datosFila.get(datosFila.size()-1).toString()) ;
        int idColorFila =  R.drawable.tabla_celda_error;
        // States 3, 4 and 5 use tabla_celda. States 2, 6 and any negative value use the error
        // style. State 1 and every other value, e.g. 0 or 7, use the pending style.
        if (estadoTransaccion ==3 || estadoTransaccion ==4 || estadoTransaccion ==5) {
            idColorFila = R.drawable.tabla_celda;
        }else {
            if (estadoTransaccion ==1)
                idColorFila= R.drawable.tabla_celda_pendiente;
            else if (estadoTransaccion ==6 || estadoTransaccion ==2 || estadoTransaccion < 0)
                idColorFila = R.drawable.tabla_celda_error;
            else
                idColorFila = R.drawable.tabla_celda_pendiente;
        }

        // recorrer todos los datos de la fila actual
        for (int i = 0; i < datosFila.size()-1; i++) {
            // crear textview celda actual
            TextView textCelda = new TextView(actividad);

            // All cells in a row share the background chosen from the state.
            textCelda.setText(String.valueOf(datosFila.get(i)));
            textCelda.setGravity(Gravity.CENTER_HORIZONTAL);
            textCelda.setTextAppearance(actividad, R.style.estilo_celda);
            //aplicar estilo de celda
            textCelda.setBackgroundResource(idColorFila);
            // aplicar parametros de celda
            textCelda.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            // agregar al textview a la fila
            fila.addView(textCelda);
        }
        // agregar la fila a la tabla
        tabla.addView(fila);
        // agregar fila a array de filas
        filas.add(fila);
        //aumentar la cantiad de filas
        FILAS++;
    }
    //metodo para ubicar bien texto en columna
    private int obtenerAnchoPixelesTexto(String texto) {
        // A fresh Paint uses the default typeface at size 20, so the measured width does not
        // follow estilo_celda. A longer title gives a wider header cell.
        Paint p = new Paint();
        // a rectangulo imaginario
        Rect bounds = new Rect();
        // establecer tamanoo de texto
        p.setTextSize(20);
        // obtener rectangulo minimo que contiene el texto
        p.getTextBounds(texto, 0, texto.length(), bounds);

        return bounds.width();
    }
}
