/*
 * Holds one phone number as text, linked to a contact by idContacto, with state and phone-type ids
 * and Mensaje's inherited error pair. Fields are only set and are read back only through toString.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class Telefono extends Mensaje implements Serializable{

	private Long id = null;
	private String telefono = null;
	private Long idContacto = null;
	private Long idEstado = null;
	private Long idTipoTelefono = null;

	public void setId(Long id) {
		this.id = id;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public void setIdContacto(Long idContacto) {
		this.idContacto = idContacto;
	}

	public void setIdEstado(Long idEstado) {
		this.idEstado = idEstado;
	}

	public void setIdTipoTelefono(Long idTipoTelefono) {
		this.idTipoTelefono = idTipoTelefono;
	}

	public String toString(){
		// Contacto's toString prints this text once per phone inside its Telefonos list.
		String strRet = "TELEFONO: [ Id = "+id + ", Telefono = "+telefono + ", IdContacto = "+idContacto + ", IdEstado = "+idEstado + ", IdTipoTelefono = "+idTipoTelefono + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ]";
		return strRet;
	}
}
