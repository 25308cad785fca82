/*
 * Carries one client range record: an id, a client id, a creation date, start and end values, a
 * current value, a ticket id and a client count, plus the error fields inherited from Mensaje.
 * Setters store values as given. Nothing here keeps valorActual between rangoInicio and rangoFin
 * or checks that the start does not exceed the end.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class RangoCliente extends Mensaje implements Serializable{
  private java.lang.Long id = null;
  private java.lang.Long idCliente;
  /**
   * The setter stores the caller's Date object, so later changes to it show through
   * getFechaCreacion.
   */
  private java.util.Date fechaCreacion;
  private java.lang.Long rangoFin;
  private java.lang.Long rangoInicio;
  private java.lang.Long valorActual;
  private java.lang.Long idTicket;
  /**
   * Unlike the Long fields, which read null until set, this primitive count reads 0 by default and
   * cannot hold null.
   */
  private int nClientes = 0;
  
  
  public void setId(java.lang.Long id) {this.id = id;}
  public java.lang.Long getId() {return id;}
  
  public void setIdCliente(java.lang.Long idCliente) {this.idCliente = idCliente;}
  public java.lang.Long getIdCliente() {return idCliente;} 
  
  public java.util.Date getFechaCreacion() { return fechaCreacion; }
  public void setFechaCreacion(java.util.Date fechaCreacion) { this.fechaCreacion = fechaCreacion; }
  
  public java.lang.Long getRangoFin() { return rangoFin; }
  public void setRangoFin(java.lang.Long rangoFin) { this.rangoFin = rangoFin; }
  
  public java.lang.Long getRangoInicio() { return rangoInicio; }
  public void setRangoInicio(java.lang.Long rangoInicio) { this.rangoInicio = rangoInicio; }
  
  public java.lang.Long getValorActual() { return valorActual; }
  public void setValorActual(java.lang.Long valorActual) { this.valorActual = valorActual; }
  
  public java.lang.Long getIdTicket() { return idTicket; }
  public void setIdTicket(java.lang.Long idTicket) { this.idTicket = idTicket; }
  
  public int getnClientes() { return nClientes;}
  public void setnClientes(int clientes) { this.nClientes = clientes; }
  
  
  /**
   * Concatenates each field in declaration order, printing null for unset Long and Date fields,
   * and closes with the inherited error id and description.
   */
  public String toString(){
      String cadena = "RANGO CLIENTE: [ ";
      
      cadena+= "Id = "+id;
      cadena+=", IdCliente=" + idCliente;
      cadena+=", FechaCreacion = " + fechaCreacion;
	cadena+=", RangoFin = " + rangoFin;
	cadena+=", RangoInicio = " + rangoInicio;
	cadena+=", ValorActual = " + valorActual;
        cadena+=", IdTicket = " + idTicket;
	cadena+=", NClientes = " + nClientes;
	cadena+=", , IdError = " + getIdError();
	cadena+=", DescripcionError = " +getDescripcionError()+" ]";
      return cadena;
  }
  
  
}
