package com.st.phonetophone.entidades;

import java.io.Serializable;

/**
 * Only named as a type by the other entities.
 */
public class Perfil implements Serializable{
}
