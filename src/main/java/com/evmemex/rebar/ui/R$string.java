/*
 * Holds two string resource IDs; getString turns each one into its text.
 */
package com.evmemex.rebar.ui;

public final class R$string {
    public static final int dialog_button_cancel = 2131886844;

    public static final int interpunct = 2131887733;
}
