/*
 * Holds an accounting account as a serializable entity: its id, a company id, an account type id,
 * a name and number, two BigDecimal balances, saldoContable and saldoDisponible, and Mensaje's
 * inherited error pair. Fields are only set one by one and are read back only through toString.
 */
package com.st.phonetophone.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

public class CuentaContable extends Mensaje implements Serializable{

	private Long id = null;
	private Long idEmpresa = null;
	private Long idTipoCuentaContable = null;
	private String nombreCuenta = null;
	private Long numeroCuenta = null;
	/**
	 * BigDecimal keeps its scale when printed, so a balance built from "20.00" shows as "20.00",
	 * never "20.0".
	 */
	private BigDecimal saldoContable = null;
	private BigDecimal saldoDisponible = null;

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdEmpresa(Long idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public void setIdTipoCuentaContable(Long idTipoCuentaContable) {
		this.idTipoCuentaContable = idTipoCuentaContable;
	}

	public void setNombreCuenta(String nombreCuenta) {
		this.nombreCuenta = nombreCuenta;
	}

	public void setNumeroCuenta(Long numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}

	public void setSaldoContable(BigDecimal saldoContable) {
		this.saldoContable = saldoContable;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	public String toString(){
		String strRet = "CuentaContable: [ Id = "+id + ", IdEmpresa = "+idEmpresa + ", IdTipoCuentaContable = "+idTipoCuentaContable + ", NombreCuenta = "+nombreCuenta + ", NumeroCuenta = "+numeroCuenta + ", SaldoContable = "+saldoContable + ", SaldoDisponible = "+saldoDisponible + ", IdError = "+getIdError() + ", DescripcionError = "+getDescripcionError()+" ]";
		return strRet;
	}
}
