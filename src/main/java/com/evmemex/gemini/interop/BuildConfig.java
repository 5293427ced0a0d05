package com.evmemex.gemini.interop;

public final class BuildConfig {
  public static final String GUTENBERG_VERSION = "5.24.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.evmemex.gemini.interop";
  public static final String YAKKA_VERSION = "2.21.1";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 3130889;
  public static final String VERSION_NAME = "11.161.2";
}
