/*
 * Holds the single font resource ID, which ResourcesCompat resolves to a Typeface.
 */
package com.evmemex.rebar.ui;

public final class R$font {
    public static final int roboto = 2131296260;
}
