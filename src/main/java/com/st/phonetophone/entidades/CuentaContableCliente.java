/*
 * Holds a client's account figures as a serializable bean: nullable Long ids for the client, the
 * company and the cupo type, and BigDecimal amounts saldoDisponible, saldoContable and valorCupo.
 * Setters store values unchanged, and toString lists every field followed by the error code and
 * description inherited from Mensaje.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

public class CuentaContableCliente extends Mensaje implements Serializable{

	private Long id = null;
	private Long idCliente = null;
	/**
	 * BigDecimal keeps exact decimal values, unlike double; the amounts start null, so arithmetic
	 * on an unset getter result throws NullPointerException.
	 */
	private BigDecimal saldoDisponible = null;
	private BigDecimal saldoContable = null;
	private Long idEmpresa = null;
	private Long idTipoCupo = null;
	private BigDecimal valorCupo = null;
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}

	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}
	
	public BigDecimal getSaldoContable() {
		return saldoContable;
	}

	public void setSaldoContable(BigDecimal saldoContable) {
		this.saldoContable = saldoContable;
	}
	
	public Long getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Long idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
	
	public Long getIdTipoCupo() {
		return idTipoCupo;
	}

	public void setIdTipoCupo(Long idTipoCupo) {
		this.idTipoCupo = idTipoCupo;
	}
	
	public BigDecimal getValorCupo() {
		return valorCupo;
	}

	public void setValorCupo(BigDecimal valorCupo) {
		this.valorCupo = valorCupo;
	}

	/**
	 * Amounts print through BigDecimal.toString, so a value with scale 2 such as 10.50 keeps its
	 * trailing zero.
	 */
	public String toString(){
		String strRet = "CuentaContableCliente: [ Id = "+id + ", IdCliente = "+idCliente + ", SaldoDisponible = "+saldoDisponible + ", SaldoContable = "+saldoContable + ", IdEmpresa = "+idEmpresa + ", IdTipoCupo = "+idTipoCupo + ", ValorCupo = "+valorCupo + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ]";
		return strRet;
	}
	
}
