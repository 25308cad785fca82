/*
 * Holds the common descriptive data of a product. That covers ids for itself, its service type,
 * group, empresa and ticket body, plus a description, an order value, an icon URL, two minivending
 * image strings and a commission array. It extends Mensaje, so it also carries the error id and
 * description that toString appends. Fields are private and reached only through getters and
 * setters, which neither validate nor copy their arguments.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class ProductoBase extends Mensaje implements Serializable{
  /**
   * Every reference field starts null and stays null until set, so callers that unbox these Long
   * values must check for null first to avoid a NullPointerException.
   */
  private java.lang.Long id = null;
  private java.lang.Long idTipoServicio = null;
  private java.lang.Long idGrupo = null;
  private java.lang.String descripcion = null;
  private java.lang.Long orden = null;
  private java.lang.Long idEmpresa = null;
  private java.lang.Long idTicketCuerpo = null;
  private String urlIcono = null;
  private String minivendingImagen = null;
  private String minivendingImagenMenu = null;
  /**
   * setComisiones keeps the caller's array itself, so changing an element of that array afterwards
   * also changes this product's commissions.
   */
  private Comision[] comisiones = null;

  public java.lang.Long getId() { return id; }
  public void setId(java.lang.Long id) { this.id = id; }

  public java.lang.Long getIdTipoServicio() { return idTipoServicio; }
  public void setIdTipoServicio(java.lang.Long idTipoServicio) { this.idTipoServicio = idTipoServicio; }

  public java.lang.Long getIdGrupo() { return idGrupo; }
  public void setIdGrupo(java.lang.Long idGrupo) { this.idGrupo = idGrupo; }

  public java.lang.String getDescripcion() { return descripcion; }
  public void setDescripcion(java.lang.String descripcion) { this.descripcion = descripcion; }

  public java.lang.Long getOrden() { return orden; }
  public void setOrden(java.lang.Long orden) { this.orden = orden; }

  public java.lang.Long getIdEmpresa() { return idEmpresa; }
  public void setIdEmpresa(java.lang.Long idEmpresa) { this.idEmpresa = idEmpresa; }

  public java.lang.Long getIdTicketCuerpo() { return idTicketCuerpo; }
  public void setIdTicketCuerpo(java.lang.Long idTicketCuerpo) { this.idTicketCuerpo = idTicketCuerpo; }
  
  public String getUrlIcono() {
    return urlIcono;
  }
  public void setUrlIcono(String urlIcono) {
      this.urlIcono = urlIcono;
  }
  
  public void setComisiones(Comision[] comisiones) { this.comisiones = comisiones; }
  public Comision[] getComisiones() { return comisiones; }

  /**
   * Reports id through urlIcono and then the inherited error fields. Commissions and the
   * minivending images are not part of this text, and Producto replaces this method with its own
   * version.
   */
  public String toString()
  {
    String cad= "Producto: [ " ;

               cad+= "Id = " + id;
               cad+= ", IdTipoServicio = " + idTipoServicio;
               cad+= ", IdGrupo = " + idGrupo;
               cad+= ", Descripcion = " + descripcion;
               cad+= ", Orden = " + orden;
               cad+= ", IdEmpresa = " + idEmpresa;
               cad+= ", IdTicketCuerpo = " + idTicketCuerpo;
               cad+= ", UrlIcono = " + urlIcono;
               // Error id and description come from the Mensaje accessors, not from fields of this
               // class.
               cad+= ", IdError = " + getIdError();
               cad+= ", DescripcionError = " + getDescripcionError();
     cad+= " ]" ;
     return cad;
  }

  /**
   * The two minivending image values are plain strings, stored and returned unchanged.
   */
  public String getMinivendingImagen() {
    return minivendingImagen;
  }

  public void setMinivendingImagen(String minivendingImagen) {
    this.minivendingImagen = minivendingImagen;
  }

  public String getMinivendingImagenMenu() {
    return minivendingImagenMenu;
  }

  public void setMinivendingImagenMenu(String minivendingImagenMenu) {
    this.minivendingImagenMenu = minivendingImagenMenu;
  }
}
