/*
 * Holds one contact as a serializable entity: identification type id and number, two given names,
 * two surnames, a company name, a registration date, a user id, and arrays of phones, mails and
 * addresses, plus the error id and description inherited from Mensaje. Every field starts null and
 * is filled through setters. Only the first name, first surname and company name can be read back,
 * and toString is the one method that reads every field.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;
import java.util.Date;

public class Contacto extends Mensaje implements Serializable{

	private Long id = null;
	/**
	 * Each array setter keeps the very reference it is passed, with no copy, so later changes to
	 * the caller's elements show up here too.
	 */
	private Telefono[] telefono = null;
	private Mail[] mail = null;
	private Direccion[] direccion = null;
	private Date fechaRegistro = null;
	private Long idTipoIdentificacion = null;
	private Long idUsuario = null;
	private String identificacion = null;
	private String primerNombre = null;
	private String segundoNombre = null;
	private String primerApellido = null;
	private String segundoApellido = null;
	private String razonSocial = null;

	public void setId(Long id) {
		this.id = id;
	}

	public void setTelefono(Telefono[] telefono) {
		this.telefono = telefono;
	}

	public void setMail(Mail[] mail) {
		this.mail = mail;
	}

	public void setDireccion(Direccion[] direccion) {
		this.direccion = direccion;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public void setIdTipoIdentificacion(Long idTipoIdentificacion) {
		this.idTipoIdentificacion = idTipoIdentificacion;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setIdentificacion(String identificacion) {
		this.identificacion = identificacion;
	}

	public String getPrimerNombre() {
		return primerNombre;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String toString(){
		// String concatenation prints a null reference as "null", so every unset field appears as
		// e.g. "SegundoNombre = null".
		String strRet = "CONTACTO: [ Id = "+id + ", Identificacion = "+identificacion + ", IdTipoIdentificacion = "+idTipoIdentificacion + ", PrimerNombre = "+primerNombre + ", SegundoNombre = "+segundoNombre + ", PrimerApellido = "+primerApellido + ", SegundoApellido = "+segundoApellido + ", RazonSocial = "+razonSocial + ", FechaRegistro = "+fechaRegistro + ", IdUsuario = "+idUsuario + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError();
		// Arrays.toString gives "null" for a null array and "[]" for an empty one, and prints each
		// element with its own toString, so two phones print as "[TELEFONO: [ ... ], TELEFONO: [
		// ... ]]".
		strRet+="\nTelefonos = "+java.util.Arrays.toString(telefono)+"\nMails = "+java.util.Arrays.toString(mail)+"\nDirecciones = "+java.util.Arrays.toString(direccion)+" ]";
		return strRet;
	}
}
