/*
 * Holds one movimiento record as a plain serializable bean. It carries a transaction number, date
 * and description, accounting and available amounts and balances, and commission, fee and ingreso
 * values. It also holds ids for user, client, movement type, bodega, product provider, state and
 * client message, raw XML input and output strings, references and a connector name. Every field
 * starts as null and changes only through its setter or by direct access from the same package.
 * toString joins all fields in declaration order, then appends the error id and description
 * inherited from Mensaje.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extending Mensaje gives each movement the getIdError and getDescripcionError accessors that
 * toString reports. Implementing Serializable needs every field value to be serializable, which
 * holds for the Long, String, BigDecimal and Date types used here.
 */
public class Movimiento extends Mensaje implements Serializable {
  /**
   * The fields have no access modifier, so code in com.st.phonetophone.entidades can read and
   * write them without the accessors. The explicit null initialisers match Java's default for
   * reference fields.
   */
  Long id = null;
  Long numTransaccion = null;
  /**
   * java.util.Date is mutable and setFecha stores the caller's own instance, so later changes to
   * that Date object show through getFecha and toString.
   */
  java.util.Date fecha = null;
  String descripcion = null;
  Long idUsuario = null;
  /**
   * Amounts and balances are BigDecimal. Compare them with compareTo rather than equals, because
   * equals also compares scale, so 10.0 and 10.00 are not equal.
   */
  BigDecimal valorContable = null;
  BigDecimal valorDisponible = null;
  BigDecimal saldoContable = null;
  BigDecimal saldoDisponible = null;
  Long idCliente = null;
  Long idTipoMovimiento = null;
  Long idBodega = null;
  Long idProveedorProducto = null;
  /**
   * The XML input and output parameters are kept as raw strings, and nothing in this class parses
   * or checks them.
   */
  String parametroXmlIn = null;
  String parametroXmlOut = null;
  String referenciaCliente = null;
  BigDecimal valorComision = null;
  BigDecimal valorFee = null;
  BigDecimal valorIngreso = null;
  String identificadorHost = null;
  String referenciaProveedor = null;
  Long idMensajeCliente = null;
  Long idEstado = null;
  String nombreConector = null;

  public Long getId() {
    return id;
  }
  /**
   * Each setter copies its argument straight into the field with no null or range check, and
   * passing null puts the field back to its initial state.
   */
  public void setId(Long Id) {
    this.id = Id;
  }

  public Long getNumTransaccion() {
    return numTransaccion;
  }
  public void setNumTransaccion(Long NumTransaccion) {
    this.numTransaccion = NumTransaccion;
  }

  public Date getFecha() {
    return fecha;
  }
  /**
   * Stores the reference as passed rather than a copy of the Date.
   */
  public void setFecha(Date Fecha) {
    this.fecha = Fecha;
  }

  public String getDescripcion() {
    return descripcion;
  }
  public void setDescripcion(String Descripcion) {
    this.descripcion = Descripcion;
  }

  public Long getIdUsuario() {
    return idUsuario;
  }
  public void setIdUsuario(Long IdUsuario) {
    this.idUsuario = IdUsuario;
  }

  public BigDecimal getValorContable() {
    return valorContable;
  }
  public void setValorContable(BigDecimal ValorContable) {
    this.valorContable = ValorContable;
  }

  public BigDecimal getValorDisponible() {
    return valorDisponible;
  }
  public void setValorDisponible(BigDecimal ValorDisponible) {
    this.valorDisponible = ValorDisponible;
  }

  public BigDecimal getSaldoContable() {
    return saldoContable;
  }
  public void setSaldoContable(BigDecimal SaldoContable) {
    this.saldoContable = SaldoContable;
  }

  public BigDecimal getSaldoDisponible() {
    return saldoDisponible;
  }
  public void setSaldoDisponible(BigDecimal SaldoDisponible) {
    this.saldoDisponible = SaldoDisponible;
  }

  public Long getIdCliente() {
    return idCliente;
  }
  public void setIdCliente(Long IdCliente) {
    this.idCliente = IdCliente;
  }

  public Long getIdTipoMovimiento() {
    return idTipoMovimiento;
  }
  public void setIdTipoMovimiento(Long IdTipoMovimiento) {
    this.idTipoMovimiento = IdTipoMovimiento;
  }

  public Long getIdBodega() {
    return idBodega;
  }
  public void setIdBodega(Long IdBodega) {
    this.idBodega = IdBodega;
  }

  public Long getIdProveedorProducto() {
    return idProveedorProducto;
  }
  public void setIdProveedorProducto(Long IdProveedorProducto) {
    this.idProveedorProducto = IdProveedorProducto;
  }

  public String getParametroXmlIn() {
    return parametroXmlIn;
  }
  public void setParametroXmlIn(String ParametroXmlIn) {
    this.parametroXmlIn = ParametroXmlIn;
  }

  public String getParametroXmlOut() {
    return parametroXmlOut;
  }
  public void setParametroXmlOut(String ParametroXmlOut) {
    this.parametroXmlOut = ParametroXmlOut;
  }
  
  public String getReferenciaCliente(){
    return referenciaCliente;
  }
  
  public void setReferenciaCliente(String ReferenciaCliente){
    this.referenciaCliente = ReferenciaCliente;
  }
  public BigDecimal getValorComision()
  {
      return valorComision;
  }

    public void setValorComision(BigDecimal valorComision)
     {
       this.valorComision = valorComision;
     }

    public BigDecimal getValorFee()
    {
      return valorFee;
    }

    public void setValorFee(BigDecimal valorFee)
     {
         this.valorFee = valorFee;
     }

    public BigDecimal getValorIngreso()
    {
      return valorIngreso;
    }
    public void setValorIngreso(BigDecimal valorIngreso)
    {
      this.valorIngreso = valorIngreso;
    }

    public String getIdentificadorHost()
    {
      return identificadorHost;
    }
    public void setIdentificadorHost(String identificadorHost)
    {
         this.identificadorHost = identificadorHost;
    }

    public String getReferenciaProveedor()
    {
      return referenciaProveedor;
    }
    public void setReferenciaProveedor(String referenciaProveedor) 
        {
            this.referenciaProveedor = referenciaProveedor;
    }

    public Long getIdMensajeCliente(){
        return idMensajeCliente;
    }
    public void setIdMensajeCliente(Long idMensajeCliente) 
       {
            this.idMensajeCliente = idMensajeCliente;
    }
    public Long getIdEstado()
    {
          return idEstado;
     }
     public void setIdEstado(Long idEstado) 
        {
          this.idEstado = idEstado;
     }

      public String getNombreConector()
      {
          return nombreConector;
      }
      public void setNombreConector(String NombreConector) 
        {
          this.nombreConector = NombreConector;
      }
      
  /**
   * Builds the text by appending one name = value pair per field in declaration order. Null fields
   * appear as the word null. BigDecimal values use BigDecimal.toString, which can print exponent
   * form such as 1E+3. fecha uses Date.toString in the JVM default time zone.
   */
  public String toString()
  {
    String cad= "Movimiento: [ " ;
               cad+= "id = " + id;               
               cad+= ", numTransaccion = " + numTransaccion;
               cad+= ", fecha = " + fecha;
               cad+= ", descripcion = " + descripcion;
               cad+= ", idUsuario = " + idUsuario;
               cad+= ", valorContable = " + valorContable;
               cad+= ", valorDisponible = " + valorDisponible;
               cad+= ", saldoContable = " + saldoContable;
               cad+= ", saldoDisponible = " + saldoDisponible;
               cad+= ", idCliente = " + idCliente;
               cad+= ", idTipoMovimiento = " + idTipoMovimiento;
               cad+= ", idBodega = " + idBodega;
               cad+= ", idProveedorProducto = " + idProveedorProducto;
               cad+= ", parametroXmlIn = " + parametroXmlIn;
               cad+= ", parametroXmlOut = " + parametroXmlOut;
               cad+= ", referenciaCliente=" + referenciaCliente;
               cad+= ", valorComision = " +  valorComision; 
               cad+= ", valorFee = " + valorFee;
               cad+= ", valorIngreso = " + valorIngreso;
               cad+= ", identificadorHost = " + identificadorHost;
               cad+= ", referenciaProveedor = " + referenciaProveedor;
               cad+= ", idMensajeCliente = " + idMensajeCliente;
               cad+= ", idEstado = " + idEstado;
               cad+= ", nombreConector = " + nombreConector;
               // The last two pairs come from the inherited Mensaje accessors, not from fields
               // declared in this class.
               cad+= ", idError = " + getIdError();
               cad+= ", descripcionError = " + getDescripcionError();
     cad+= " ]" ;
               
     return cad;
  }
}
