/*
 * Base class for the entities that carry an error code and description; it makes each subclass
 * supply its own toString.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public abstract class Mensaje implements Serializable{

	private int idError = 0;
	private String descripcionError = "";

	
	public void setIdError(int idError){
		this.idError = idError;
	}
	
	public int getIdError(){
		return idError;
	}
	
	public void setDescripcionError(String descripcionError){
		this.descripcionError = descripcionError;
	}
	
	public String getDescripcionError(){
		return descripcionError;
	}
	
	public abstract String toString();
	
}
