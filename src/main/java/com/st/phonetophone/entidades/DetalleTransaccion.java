/*
 * Holds the details of one transaction as a serializable bean and converts between Date values and
 * text. It does not extend Mensaje, so it carries no error code or description.
 * setFechaTransaccion is the one setter with a side effect: it formats the date through
 * convertirFechaACadena and stores that text in fechaFormateada before keeping the Date, so the
 * two stay consistent unless setFechaFormateada is called afterwards. The conversion helpers use
 * no instance fields and return null instead of throwing when their input cannot be handled.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DetalleTransaccion implements Serializable {

	/**
	 * codTransaccion, idFormaPago, idProveedor, idProducto and the valor fields are primitives, so
	 * they read 0 rather than null when unset; the Long and object fields read null.
	 */
	private long codTransaccion;
	private long idFormaPago;
	private Date fechaTransaccion;
	private Long idTipoMovimiento;
	private Long codigoUsuario;
	private String descripcionProveedor;
	private String refProveedor;
	private String idHost;
	private String in;
	private String out;
	private String ticket;
	private String[] ticketArreglo;
	private String fechaFormateada;
	private String refCliente;	
	private double valorComision;
	private double valorFee;
	private double valorIngreso;
	private double valorCargo;
	private long idProveedor;
	private long idProducto;
	private Proveedor proveedor;
	private Producto producto;
	private BigDecimal valorDisponible;
	private BigDecimal valorContable;
	
	public long getIdFormaPago() {
		return idFormaPago;
	}

	public void setIdFormaPago(long idFormaPago) {
		this.idFormaPago = idFormaPago;
	}

	public double getValorCargo() {
		return valorCargo;
	}

	public void setValorCargo(double valorCargo) {
		this.valorCargo = valorCargo;
	}

	/**
	 * idFormaPago, idTipoMovimiento, codigoUsuario, out, ticketArreglo, valorCargo,
	 * valorDisponible and valorContable are left out. The class extends only Object, so
	 * super.toString() adds the class name, an @ and the hexadecimal hash code.
	 */
	public String toString() {
		return "DetalleTransaccion ["
				+ "codTransaccion=" + codTransaccion 
				+ ", fechaTransaccion=" + fechaTransaccion
				+ ", descripcionProveedor=" + descripcionProveedor 
				+ ", refProveedor=" + refProveedor 
				+ ", idHost=" + idHost
				+ ", in=" + in 
				+ ", ticket=" + ticket 
				+ ", fechaFormateada=" + fechaFormateada 
				+ ", refCliente=" + refCliente
				+ ", valorComision=" + valorComision 
				+ ", valorFee=" + valorFee
				+ ", valorIngreso=" + valorIngreso 
				+ ", idProveedor=" + idProveedor
				+ ", idProducto=" + idProducto
				+ ", proveedor=" + proveedor
				+ ", producto=" + producto
				+ ", toString()=" + super.toString() + "]";
	}

	public long getCodTransaccion() {
		return codTransaccion;
	}

	public void setCodTransaccion(long codTransaccion) {
		this.codTransaccion = codTransaccion;
	}

	public Date getFechaTransaccion() {
		return fechaTransaccion;
	}

	public void setFechaTransaccion(Date fechaTransaccion) {
		// Formatting runs first; with a null date the format call fails inside
		// convertirFechaACadena, which catches it, so fechaFormateada becomes null and
		// fechaTransaccion is set to null.
		setFechaFormateada(convertirFechaACadena(fechaTransaccion));
		this.fechaTransaccion = fechaTransaccion;
	}

	public String getIdHost() {
		return idHost;
	}

	public void setIdHost(String idHost) {
		this.idHost = idHost;
	}

	public String getIn() {
		return in;
	}

	public void setIn(String in) {
		this.in = in;
	}

	public void setDescripcionProveedor(String descripcionProveedor) {
		this.descripcionProveedor = descripcionProveedor;
	}

	public String getDescripcionProveedor() {
		return descripcionProveedor;
	}

	public void setRefProveedor(String refProveedor) {
		this.refProveedor = refProveedor;
	}

	public String getRefProveedor() {
		return refProveedor;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getTicket() {
		return ticket;
	}

	public String getFechaFormateada() {
		return fechaFormateada;
	}

	public void setFechaFormateada(String fechaFormateada) {
		this.fechaFormateada = fechaFormateada;
	}
	
	public Date convertirCadenaAFecha(String str) {
		// The default pattern expects eight digits of year, month and day, a space and a 24-hour
		// time; text in the slash form that convertirFechaACadena(Date) produces does not match
		// and yields null.
		return convertirCadenaAFecha(str, "yyyyMMdd HH:mm:ss");
	}
	
	public Date convertirCadenaAFecha(String str, String patron) {
		Date d = null;
		try {
			// A new SimpleDateFormat is built on each call because instances hold mutable state
			// and are not safe to share between threads; parsing is lenient by default and uses
			// the JVM's default time zone.
			d = new SimpleDateFormat(patron).parse(str);
		} catch (Exception e) {
			// Reached for ParseException on unmatched text, NullPointerException on null input or
			// IllegalArgumentException on a bad pattern; each prints a stack trace and the method
			// returns null.
			e.printStackTrace();
		}
		return d;
	}
	
	public String convertirFechaACadena(Date d) {
		// The output pattern separates year, month and day with slashes, so it differs from the
		// parsing default.
		return convertirFechaACadena(d, "yyyy/MM/dd HH:mm:ss");
	}

	public String convertirFechaACadena(Date d, String patron) {
		String str = null;
		try {
			str = new SimpleDateFormat(patron).format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	public String getRefCliente() {
		return refCliente;
	}
	
	public void setRefCliente(String refCliente) {
		this.refCliente = refCliente;
	}
	
	public double getValorComision() {
		return valorComision;
	}
	
	public void setValorComision(double valorComision) {
		this.valorComision = valorComision;
	}
	
	public double getValorFee() {
		return valorFee;
	}
	
	public void setValorFee(double valorFee) {
		this.valorFee = valorFee;
	}
	
	public double getValorIngreso() {
		return valorIngreso;
	}
	
	public void setValorIngreso(double valorIngreso) {
		this.valorIngreso = valorIngreso;
	}
	
	public long getIdProveedor() {
		return idProveedor;
	}
	
	public void setIdProveedor(long idProveedor) {
		this.idProveedor = idProveedor;
	}
	
	public long getIdProducto() {
		return idProducto;
	}
	
	public void setIdProducto(long idProducto) {
		this.idProducto = idProducto;
	}
	
	public Proveedor getProveedor() {
		return proveedor;
	}
	
	public void setProveedor(Proveedor proveedor) {
		this.proveedor = proveedor;
	}
	
	public Producto getProducto() {
		return producto;
	}
	
	public void setProducto(Producto producto) {
		this.producto = producto;
	}

	public String getOut() {
		return out;
	}

	public void setOut(String out) {
		this.out = out;
	}

	public String[] getTicketArreglo() {
		return ticketArreglo;
	}

	public void setTicketArreglo(String[] ticketArreglo) {
		this.ticketArreglo = ticketArreglo;
	}
	
	public void setValorDisponible(BigDecimal valorDisponible) {
		this.valorDisponible = valorDisponible;
	}

	public BigDecimal getValorDisponible() {
		return valorDisponible;
	}

	public void setValorContable(BigDecimal valorContable) {
		this.valorContable = valorContable;
	}

	public BigDecimal getValorContable() {
		return valorContable;
	}

	public void setCodigoUsuario(Long codigoUsuario) {
		this.codigoUsuario = codigoUsuario;
	}

	public Long getCodigoUsuario() {
		return codigoUsuario;
	}

	public void setIdTipoMovimiento(Long idTipoMovimiento) {
		this.idTipoMovimiento = idTipoMovimiento;
	}

	public Long getIdTipoMovimiento() {
		return idTipoMovimiento;
	}
	
	
}
