/*
 * Holds one tax entry as a serializable bean: nullable Long ids, a type description, a BigDecimal
 * porcentaje and a Date, with the error fields inherited from Mensaje; Empresa keeps an array of
 * these.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Impuesto extends Mensaje implements Serializable {

	private Long id = null;
	private Long idEstado = null;
	private Long idTipoImpuesto = null;
	private String descripcionTipoImpuesto = null;
	private Long idPais = null;
	/**
	 * porcentaje is kept as a BigDecimal so the rate stays exact; it is null until set.
	 */
	private BigDecimal porcentaje = null;
	/**
	 * fecha has no initializer but, as an object field, still starts null.
	 */
	private Date fecha;
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getIdEstado() {
		return idEstado;
	}
	
	public void setIdEstado(Long idEstado) {
		this.idEstado = idEstado;
	}
	
	public Long getIdTipoImpuesto() {
		return idTipoImpuesto;
	}
	
	public void setIdTipoImpuesto(Long idTipoImpuesto) {
		this.idTipoImpuesto = idTipoImpuesto;
	}

	public String getDescripcionTipoImpuesto() {
		return descripcionTipoImpuesto;
	}
	
	public void setDescripcionTipoImpuesto(String descripcionTipoImpuesto) {
		this.descripcionTipoImpuesto = descripcionTipoImpuesto;
	}
	
	public Long getIdPais() {
		return idPais;
	}
	
	public void setIdPais(Long idPais) {
		this.idPais = idPais;
	}

	public BigDecimal getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(BigDecimal porcentaje) {
		this.porcentaje = porcentaje;
	}
	
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	
	public Date getFecha() {
		return fecha;
	}

	@Override
	public String toString() {
		return "Impuesto [" 
				+ "id=" + id 
				+ ", idEstado=" + idEstado
				+ ", idTipoImpuesto=" + idTipoImpuesto
				+ ", descripcionTipoImpuesto=" + descripcionTipoImpuesto
				+ ", idPais=" + idPais
				+ ", porcentaje=" + porcentaje 
				+ ", fecha=" + fecha 
				+ ", getIdError()=" + getIdError()
		        + ", getDescripcionError()=" + getDescripcionError() + "]";
	}
	
}
