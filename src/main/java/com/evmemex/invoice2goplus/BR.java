package com.evmemex.invoice2goplus;

public class BR {
  /**
   * Id of the binding variable named item, the number the app's bindings use for it.
   */
  public static final int item = 416;
}
