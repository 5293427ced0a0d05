package com.evmemex.jobs;

public class BR {
  /**
   * Id of the full-screen preview flag. The layouts FullScreenToggler drives name this variable
   * previewIsFullScreen, and their bindings take it as 186.
   */
  public static final int isPreviewFullScreen = 186;
}
