/*
 * Holds a user account as a serializable entity: login name and password, a display name, one mail
 * and one phone as plain strings, contact, user-type and state ids, a failed-attempt count, a role
 * and a device role each as text and id, plus Mensaje's inherited error pair. Login name,
 * password, name, mail and phone have getters. The other fields are only set and are read back
 * through toString.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class Usuario extends Mensaje implements Serializable{

	private Long id = null;
	private String user = null;
	/**
	 * The password is kept as the string given. ProcesandoActivityTest builds a Usuario with only
	 * user and clave set and passes it to ProcesandoActivity to start a lookup.
	 */
	private String clave = null;
	private String nombre = null;
	private String mail = null;
	private String telefono = null;
	private Long idContacto = null;
	private Long idTipoUsuario = null;
	private Long idEstado = null;
	/**
	 * intentosError is a Long that stays null until set, so toString shows "null" for it, not 0.
	 */
	private Long intentosError = null;
	private String rol = null;
	private Long idRol = null;
	private String descripcionRolDispositivo = null;
	private Long idRoldispositivo = null;

	public void setId(Long id) {
		this.id = id;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public void setIdContacto(Long idContacto) {
		this.idContacto = idContacto;
	}

	public void setIdTipoUsuario(Long idTipoUsuario) {
		this.idTipoUsuario = idTipoUsuario;
	}

	public void setIdEstado(Long idEstado) {
		this.idEstado = idEstado;
	}

	public void setIntentosError(Long intentosError) {
		this.intentosError = intentosError;
	}

	public void setRol(String rol) {
		this.rol = rol;
	}

	public void setIdRol(Long idRol) {
		this.idRol = idRol;
	}

	public void setDescripcionRolDispositivo(String descripcionRolDispositivo) {
		this.descripcionRolDispositivo = descripcionRolDispositivo;
	}

	public void setIdRoldispositivo(Long idRoldispositivo) {
		this.idRoldispositivo = idRoldispositivo;
	}

	/**
	 * The password is left out.
	 */
	public String toString(){
		// Thirteen of the fourteen fields are printed in declaration order, followed by getIdError
		// and getDescripcionError.
		String strRet = "USUARIO: [ Id = "+id + ", User = "+user + ", Nombre = "+nombre + ", Mail = "+mail + ", Telefono = "+telefono + ", IdContacto = "+idContacto + ", IdTipoUsuario = "+idTipoUsuario + ", IdEstado = "+idEstado + ", IntentosError = "+intentosError + ", Rol = "+rol + ", IdRol = "+idRol + ", DescripcionRolDispositivo = "+descripcionRolDispositivo + ", IdRoldispositivo = "+idRoldispositivo + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ]";
		return strRet;
	}
}
