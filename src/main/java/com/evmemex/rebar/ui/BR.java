/*
 * Holds the one binding-variable id that DataBinderMapperImpl names "model".
 */
package com.evmemex.rebar.ui;

public class BR {
  public static final int model = 173;
}
