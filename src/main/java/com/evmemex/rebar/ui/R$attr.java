/*
 * Holds int resource IDs for theme and style attributes; code passes one to a Theme lookup to get
 * the value the current theme supplies, and never uses the number itself as that value.
 */
package com.evmemex.rebar.ui;

public final class R$attr {
    public static final int actionCellDefault = 2130968589;

    public static final int actionCellDestructive = 2130968590;

    public static final int alertSupportColor = 2130968633;

    public static final int informationSupportColor = 2130969118;

    public static final int materialButtonOutlinedStyle = 2130969291;

    public static final int materialButtonStyle = 2130969292;

    public static final int materialCardViewStyle = 2130969304;

    public static final int primaryTextColor = 2130969461;

    /**
     * radioButtonStyle and selectableItemBackground hold numbers that also appear in
     * R$styleable.AppCompatTheme, so a TypedArray read with that array includes both.
     */
    public static final int radioButtonStyle = 2130969472;

    public static final int regularDividerColor = 2130969483;

    public static final int reversedIconColor = 2130969489;

    public static final int secondaryTextColor = 2130969514;

    public static final int selectableItemBackground = 2130969522;

    public static final int textAppearanceBody1 = 2130969668;

    public static final int textAppearanceBody2 = 2130969670;
}
