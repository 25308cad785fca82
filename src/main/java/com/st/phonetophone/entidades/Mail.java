/*
 * Holds one mail address record linked to a contact by idContacto, with the error fields inherited
 * from Mensaje.
 */
package com.st.phonetophone.entidades;

/**
 * No implements clause is needed: Mensaje implements Serializable, so Mail is serializable through
 * it.
 */
public class Mail extends Mensaje{

	private Long id = null;
	/**
	 * Unlike the Long fields, mail starts non-null, so getMail can be used without a null check
	 * until a setter passes null.
	 */
	private String mail = "";
	private Long idContacto = null;
	private Long idEstado = null;
	
	public String getMail() {
		return mail;
	}
	
	public void setMail(String mail) {
		this.mail = mail;
	}

	public Long getIdContacto() {
		return idContacto;
	}
	
	public void setIdContacto(Long idContacto) {
		this.idContacto = idContacto;
	}
	
	public Long getIdEstado() {
		return idEstado;
	}
	
	public void setIdEstado(Long idEstado) {
		this.idEstado = idEstado;
	}
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public String toString(){
		String strRet ="MAIL: [ Id = "+id+", Mail = "+mail+", IdContacto = "+idContacto+", IdEstado = "+idEstado+", IdError = "+getIdError()+", DescripcionError = "+getDescripcionError()+" ]";
	    return strRet;
	}
	
	
}
