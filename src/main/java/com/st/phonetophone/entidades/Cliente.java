/*
 * Holds one client's data as a serializable bean: identifiers, nested Contacto, CuentaContable,
 * CuentaContableCliente, RangoCliente, Empresa and Perfil objects, Usuario records, recarga
 * values, RespuestaTransaccion results and Movimiento arrays. Every field has a setter that stores
 * the given value as is, with no checks, so null and any number are accepted. The error code and
 * description come from Mensaje. toString joins a chosen subset of the fields with those two
 * inherited values into one multi-line text. No call order is required, and fields never set keep
 * their declared defaults.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

/**
 * Mensaje already implements Serializable, so the clause here only restates it; serializing a
 * Cliente also needs every non-null referenced object to be serializable, or writing it throws
 * NotSerializableException.
 */
public class Cliente extends Mensaje implements Serializable{

	/**
	 * Object-typed fields start as null, so their getters return null until a setter runs;
	 * unboxing such a value fails, e.g. assigning a null getId() to a long throws
	 * NullPointerException.
	 */
	private Long id = null;
	private Contacto contacto = null;
	private Contacto personaContacto = null;
	private CuentaContable cuentaContable = null;
	private CuentaContableCliente cuentaContableCliente = null;
	private RangoCliente rangoCliente = null;
	
	
	private Empresa empresa = null;
	private Long idPerfil = null;
	private Long idBodega = null;
	private Long idTipoCliente = null;
	private String nombreTipoCliente = null;
	private Long idPadre = null;
	private Long numeroCliente = null;
	/**
	 * arbol starts as an empty string instead of null, so it is the one String field here that
	 * getArbol returns non-null before any setter call.
	 */
	private String arbol = "";
	private Perfil perfil = null;
	private Long idEstadoUsuario  = null;
	private Long idUsuario = null;
	private String userName = null;
	private Long idRolUsuario = null;
	private String rolUsuario = null;
	private Usuario usuarioLogin = null;
	private String recargaTelefono = null;
	private Double recargaMonto = null;
	private RespuestaTransaccion rtRealizarTransaccion = null;
	private RespuestaTransaccion rtConsultarTransaccion = null;
	private Usuario usuarioNuevo = null;
	private Usuario usuarioCreado = null;
	private Movimiento movimientoTransferenciaNueva = null;
	private Movimiento[] movimientosRespuestaTransferencia = null;
	/**
	 * A primitive int, so it can never be null; getNumeroMovimientos returns 5 until
	 * setNumeroMovimientos is called.
	 */
	private int numeroMovimientos = 5;
	/**
	 * No initializer, but as an object field it still starts null like the others.
	 */
	private RespuestaTransaccion[] respuestaTransacciones;

	public RespuestaTransaccion[] getRespuestaTransacciones() {
		return respuestaTransacciones;
	}
	
	/**
	 * The setter keeps the caller's array itself rather than a copy, so later changes to its
	 * elements show through the getter; the Movimiento array setter works the same way.
	 */
	public void setRespuestaTransacciones(RespuestaTransaccion[] respuestaTransacciones) {
		this.respuestaTransacciones = respuestaTransacciones;
	}
	
	public int getNumeroMovimientos() {
		return numeroMovimientos;
	}
	
	public void setNumeroMovimientos(int numeroMovimientos) {
		this.numeroMovimientos = numeroMovimientos;
	}
		
	public Movimiento getMovimientoTransferenciaNueva() {
		return movimientoTransferenciaNueva;
	}
	
	public void setMovimientoTransferenciaNueva(
			Movimiento movimientoTransferenciaNueva) {
		this.movimientoTransferenciaNueva = movimientoTransferenciaNueva;
	}
	
	public Movimiento[] getMovimientosRespuestaTransferencia() {
		return movimientosRespuestaTransferencia;
	}
	
	public void setMovimientosRespuestaTransferencia(
			Movimiento[] movimientosRespuestaTransferencia) {
		this.movimientosRespuestaTransferencia = movimientosRespuestaTransferencia;
	}
	
	public Usuario getUsuarioCreado() {
		return usuarioCreado;
	}
	
	public void setUsuarioCreado(Usuario usuarioCreado) {
		this.usuarioCreado = usuarioCreado;
	}
	
	public Usuario getUsuarioNuevo() {
		return usuarioNuevo;
	}
	
	public void setUsuarioNuevo(Usuario usuarioNuevo) {
		this.usuarioNuevo = usuarioNuevo;
	}
	
	public RespuestaTransaccion getRtRealizarTransaccion() {
		return rtRealizarTransaccion;
	}
	
	public void setRtRealizarTransaccion(RespuestaTransaccion rtRealizarTransaccion) {
		this.rtRealizarTransaccion = rtRealizarTransaccion;
	}
	
	public RespuestaTransaccion getRtConsultarTransaccion() {
		return rtConsultarTransaccion;
	}
	
	public void setRtConsultarTransaccion(
			RespuestaTransaccion rtConsultarTransaccion) {
		this.rtConsultarTransaccion = rtConsultarTransaccion;
	}
	
	public String getRecargaTelefono() {
		return recargaTelefono;
	}
	
	public void setRecargaTelefono(String recargaTelefono) {
		this.recargaTelefono = recargaTelefono;
	}
	
	public Double getRecargaMonto() {
		return recargaMonto;
	}
	
	/**
	 * Boxed Double, so null is allowed and means the amount was never set, unlike a primitive that
	 * would read 0.0.
	 */
	public void setRecargaMonto(Double recargaMonto) {
		this.recargaMonto = recargaMonto;
	}
	
	public Usuario getUsuarioLogin() {
		return usuarioLogin;
	}
	
	public void setUsuarioLogin(Usuario usuarioLogin) {
		this.usuarioLogin = usuarioLogin;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	public Empresa getEmpresa() {
		return empresa;
	}
	
	public Long getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(Long idPerfil) {
		this.idPerfil = idPerfil;
	}
	
	public Long getIdBodega() {
		return idBodega;
	}

	public void setIdBodega(Long idBodega) {
		this.idBodega = idBodega;
	}
	
	public Long getIdTipoCliente() {
		return idTipoCliente;
	}

	public void setIdTipoCliente(Long idTipoCliente) {
		this.idTipoCliente = idTipoCliente;
	}

	public Long getIdPadre() {
		return idPadre;
	}

	public void setIdPadre(Long idPadre) {
		this.idPadre = idPadre;
	}

	public Long getNumeroCliente() {
		return numeroCliente;
	}

	public void setNumeroCliente(Long numeroCliente) {
		this.numeroCliente = numeroCliente;
	}

	public String getArbol() {
		return arbol;
	}

	public void setArbol(String arbol) {
		this.arbol = arbol;
	}
	
	public CuentaContable getCuentaContable() {
		return cuentaContable;
	}

	public void setCuentaContable(CuentaContable cuentaContable) {
		this.cuentaContable = cuentaContable;
	}

	public void setCuentaContableCliente(CuentaContableCliente cuentaContableCliente) {
		this.cuentaContableCliente = cuentaContableCliente;
	}

	public CuentaContableCliente getCuentaContableCliente() {
		return cuentaContableCliente;
	}
	
	public void setRangoCliente(RangoCliente rangoCliente) {
		this.rangoCliente = rangoCliente;
	}

	public RangoCliente getRangoCliente() {
		return rangoCliente;
	}
	
	public void setPerfil(Perfil perfil) {
		this.perfil = perfil;
	}

	public Perfil getPerfil() {
		return perfil;
	}

	public void setIdEstadoUsuario(Long idEstadoUsuario) {
		this.idEstadoUsuario = idEstadoUsuario;
	}

	public Long getIdEstadoUsuario() {
		return idEstadoUsuario;
	}

	public Contacto getPersonaContacto() {
		return personaContacto;
	}

	public void setPersonaContacto(Contacto personaContacto) {
		this.personaContacto = personaContacto;
	}

	public Contacto getContacto() {
		return contacto;
	}

	public void setContacto(Contacto contacto) {
		this.contacto = contacto;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setIdRolUsuario(Long idRolUsuario) {
		this.idRolUsuario = idRolUsuario;
	}

	public Long getIdRolUsuario() {
		return idRolUsuario;
	}

	public void setRolUsuario(String rolUsuario) {
		this.rolUsuario = rolUsuario;
	}
	
	public void setNombreTipoCliente(String nombreTipoCliente) {
		this.nombreTipoCliente = nombreTipoCliente;
	}

	public String getNombreTipoCliente() {
		return nombreTipoCliente;
	}

	/**
	 * Builds the text in three stages: one line of ids and names with the inherited error code and
	 * description, then lines for contacto and personaContacto, then cuentaContable, rangoCliente
	 * and empresa. Nested objects print through their own toString and null references print as
	 * the word null; cuentaContableCliente, perfil, the Usuario objects, recarga values,
	 * transaction responses and movement arrays are not included.
	 */
	public String toString(){
		String strRet = "CLIENTE: [ ID = "+id + ", IdPerfil = "+idPerfil + ", IdBodega = "+idBodega + ", IdTipoCliente = "+idTipoCliente + ", NombreTipoCliente = "+nombreTipoCliente + ", IdPadre = "+idPadre + ", NumeroCliente = "+numeroCliente + ", Arbol = "+arbol+", IdEstadoUsuario = "+idEstadoUsuario + ", IdUsuario = "+idUsuario + ", UserName = "+userName + ", IdRolUsuario = "+idRolUsuario + ", RolUsuario = "+rolUsuario + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+"\nContacto propietario = "+contacto+"\nPersona de Contacto = "+personaContacto+"\n";
		strRet+="CuentaContable = "+cuentaContable+"\n";
		strRet+="RangoCliente = "+rangoCliente+"\n";
		// Empresa.toString ends with a bracket and a space, so with a non-null empresa the final
		// text ends in two closing brackets separated by two spaces.
		strRet+="Empresa = "+empresa;
	 	strRet+=" ]";
		return strRet;
	}
}
