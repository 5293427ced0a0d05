package com.evmemex.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String YAKKA_VERSION = "2.21.1";
  public static final String GUTENBERG_VERSION = "5.24.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.evmemex.common";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "11.161.2";
  public static final int VERSION_CODE = 3130889;
}
