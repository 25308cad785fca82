/*
 * Holds one company's settings as a serializable bean: nullable Long ids and sizes, nombre and
 * descripcion texts, and an array of Impuesto objects, plus the error fields inherited from
 * Mensaje. Setters store values unchanged and perform no checks, so for example tamanioMinimo is
 * never compared with tamanioMaximo.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;

public class Empresa extends Mensaje implements Serializable{

	private Long id = null;
	private Long idCliente = null;
	private Long comisionIngreso = null;
	private String descripcion = null;
	private Long intervaloCreacion = null;
	private String nombre = null;
	private Long idPais = null;
	private Long tamanioMaximo = null;
	private Long tamanioMinimo = null;
	/**
	 * C-style array declaration; setImpuestos keeps the caller's array rather than a copy, so
	 * later changes to its elements show through getImpuestos.
	 */
	private Impuesto impuestos[] = null;
	
	
	public Long getId(){
		return id;
	}
	
	public void setId(Long value){
		id = value;
	}
	
	public void setIdCliente(Long id){
		idCliente = id;
	}

	public Long getIdCliente() {
		return idCliente;
	}
	
	public Long getComisionIngreso() {
		return comisionIngreso;
	}

	public void setComisionIngreso(Long value) {
		comisionIngreso = value;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String value) {
		descripcion = value;
	}

	public Long getIntervaloCreacion() {
		return intervaloCreacion;
	}

	public void setIntervaloCreacion(Long value) {
		intervaloCreacion = value;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String value) {
		nombre = value;
	}
	
	public Long getIdPais() {
		return idPais;
	}

	public void setIdPais(Long value) {
		idPais = value;
	}
	
	public Long getTamanioMaximo() {
		return tamanioMaximo;
	}

	public void setTamanioMaximo(Long value) {
		tamanioMaximo = value;
	}
	
	public Long getTamanioMinimo() {
		return tamanioMinimo;
	}

	public void setTamanioMinimo(Long value) {
		tamanioMinimo = value;
	}
	
	public void setImpuestos(Impuesto[] impuestos) {
		this.impuestos = impuestos;
	}

	public Impuesto[] getImpuestos() {
		return impuestos;
	}
	
	/**
	 * Cliente.toString uses this for its Empresa line; idCliente is not printed, and the text ends
	 * with a space after the closing bracket.
	 */
	public String toString(){
		String strRet = "EMPRESA: [ ID = "+id + ", ComisionIngreso = "+comisionIngreso + ", Descripcion = "+descripcion + ", IntervaloCreacion= "+intervaloCreacion + ", Nombre = "+nombre + ", IdPais = "+idPais + ", TamanioMaximo = "+tamanioMaximo + ", TamanioMinimo = "+tamanioMinimo + ", Impuestos = "+impuestos + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ] ";
   	    return strRet;
	}
	 
}
