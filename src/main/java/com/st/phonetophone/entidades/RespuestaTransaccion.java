/*
 * Holds the result of one transaction: a numeric code and its text, the balance after it, the
 * transaction number and an array of detail entries, each field with a plain getter and setter.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

/**
 * Answer of a top-up or a movement query. It carries its own codigo and descripcion instead of
 * Mensaje's error fields.
 */
public class RespuestaTransaccion implements Serializable{

	private int codigo = 0;
	private String descripcion = null;
	private DetalleTransaccion[] detalles = null;
	/**
	 * codigo and saldo are primitives that start at 0 and 0.0, so an answer that never sets them
	 * reads as code 0 with zero balance, while detalles and numTransaccion start null and print as
	 * "null".
	 */
	private double saldo;
	private Long numTransaccion = null;

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public DetalleTransaccion[] getDetalles() {
		return detalles;
	}

	public void setDetalles(DetalleTransaccion[] detalles) {
		this.detalles = detalles;
	}

	public double getSaldo() {
		return saldo;
	}

	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}

	public Long getNumTransaccion() {
		return numTransaccion;
	}

	public void setNumTransaccion(Long numTransaccion) {
		this.numTransaccion = numTransaccion;
	}

	public String toString(){
		String strRet = "RespuestaTransaccion: [ Codigo = "+codigo + ", Descripcion = "+descripcion + ", Saldo = "+saldo + ", NumTransaccion = "+numTransaccion + ", Detalles = "+java.util.Arrays.toString(detalles)+" ]";
		return strRet;
	}
}
