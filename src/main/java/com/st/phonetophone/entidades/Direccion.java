/*
 * Holds one address as a serializable entity linked to a contact by idContacto: place names and
 * street as text, country, province and city code ids, a state id, and Mensaje's inherited error
 * pair. Fields have setters only, and toString is the one method that reads them.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class Direccion extends Mensaje implements Serializable{

	private Long id = null;
	private String pais = null;
	private String provincia = null;
	private String ciudad = null;
	private String barrio = null;
	private String direccion = null;
	private String referencia = null;
	private Long idContacto = null;
	private Long idEstado = null;
	/**
	 * The code ids and the text fields pais, provincia and ciudad are set separately, and nothing
	 * here checks that a code matches its name, so one may be null while the other is set.
	 */
	private Long idCodigoPais = null;
	private Long idCodigoProvincia = null;
	private Long idCodigoCiudad = null;

	public void setId(Long id) {
		this.id = id;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public void setBarrio(String barrio) {
		this.barrio = barrio;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public void setIdContacto(Long idContacto) {
		this.idContacto = idContacto;
	}

	public void setIdEstado(Long idEstado) {
		this.idEstado = idEstado;
	}

	public void setIdCodigoPais(Long idCodigoPais) {
		this.idCodigoPais = idCodigoPais;
	}

	public void setIdCodigoProvincia(Long idCodigoProvincia) {
		this.idCodigoProvincia = idCodigoProvincia;
	}

	public void setIdCodigoCiudad(Long idCodigoCiudad) {
		this.idCodigoCiudad = idCodigoCiudad;
	}

	public String toString(){
		// Contacto's toString embeds this text once per address inside its Direcciones list.
		String strRet = "DIRECCION: [ Id = "+id + ", Pais = "+pais + ", Provincia = "+provincia + ", Ciudad = "+ciudad + ", Barrio = "+barrio + ", Direccion = "+direccion + ", Referencia = "+referencia + ", IdContacto = "+idContacto + ", IdEstado = "+idEstado + ", IdCodigoPais = "+idCodigoPais + ", IdCodigoProvincia = "+idCodigoProvincia + ", IdCodigoCiudad = "+idCodigoCiudad + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ]";
		return strRet;
	}
}
