/*
 * Holds one commission record as a serializable bean with nullable Long ids, a type text and a
 * numeric valor, plus the error fields inherited from Mensaje.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class Comision extends Mensaje implements Serializable{

	private Long id = null;
	private Long idPerfilProducto = null;
	private Long idTipoComision = null;
	/**
	 * The capitalised field is set and read only through setTipoComision and getTipoComision, and
	 * toString leaves it out.
	 */
	private String TipoComision = null;
	/**
	 * A primitive double, so it reads 0.0 until set and cannot hold null.
	 */
	private double valor = 0;
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getIdPerfilProducto() {
		return idPerfilProducto;
	}
	
	public void setIdPerfilProducto(Long idPerfilProducto) {
		this.idPerfilProducto = idPerfilProducto;
	}
	
	public Long getIdTipoComision() {
		return idTipoComision;
	}
	
	public void setIdTipoComision(Long idTipoComision) {
		this.idTipoComision = idTipoComision;
	}

	public double getValor() {
		return valor;
	}
	
	public void setValor(double valor) {
		this.valor = valor;
	}
	
	public void setTipoComision(String tipoComision) {
		TipoComision = tipoComision;
	}

	public String getTipoComision() {
		return TipoComision;
	}

	public String toString(){
		String strRet = "Comision: [ Id = "+id + ", IdPerfilProducto = "+idPerfilProducto + ", IdTipoComision = "+idTipoComision + ", Valor = "+valor + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ]";
		return strRet;
	}

	
}
