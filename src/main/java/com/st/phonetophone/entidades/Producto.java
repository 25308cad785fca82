/*
 * Extends ProductoBase with a provider array, an availability flag and a parameter array, and
 * overrides toString to report these beside the inherited product fields.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class Producto extends ProductoBase implements Serializable{
  /**
   * The array setters store the caller's array reference, so later element changes made by the
   * caller are visible through this product.
   */
  private Proveedor[] proveedores = null;
  /**
   * A primitive flag, so it reads false until setDisponible(true) is called.
   */
  private boolean disponible = false;
  private Parametro[] parametros=null;

  public void setDisponible(boolean disponible) { this.disponible = disponible; }
  public boolean isDisponible() { return disponible; }
  public void setProveedores(Proveedor[] proveedores) { this.proveedores = proveedores; }
  public Proveedor[] getProveedores() { return proveedores; }
  
  
  
  public String toString()
  {
    String cad= "Producto: [ " ;

              cad+= ", Id = " + getId();
              cad+= ", IdTipoServicio = " + getIdTipoServicio();
              cad+= ", IdGrupo = " + getIdGrupo();
              cad+= ", Descripcion = " + getDescripcion();
              cad+= ", Orden = " + getOrden();
              cad+= ", IdEmpresa=" + getIdEmpresa();
              // Arrays.toString prints null for a null array, and otherwise prints each element's
              // own toString inside brackets.
              cad+= ", Proveedores = " + java.util.Arrays.toString(proveedores);
              cad+= ", Disponible = " + disponible;
              cad+= ", Proveedores = " +  java.util.Arrays.toString(proveedores);
              cad+= ", Disponible = " + disponible;
              cad+= ", IdTicketCuerpo = " + getIdTicketCuerpo();
              cad+= ", UrlIcono ="+getUrlIcono();
              // Commissions are read through the inherited getter because the field is private to
              // ProductoBase.
              cad+= ", Comisiones = "+ java.util.Arrays.toString(getComisiones());
              cad+= ", IdError = " + getIdError();
              cad+= ", DescripcionError = " + getDescripcionError();
     cad+= " ]" ;
     return cad;
  }
  public Parametro[] getParametros() {
    return parametros;
  }

  public void setParametros(Parametro[] params) {
    this.parametros = params;
  }
}
