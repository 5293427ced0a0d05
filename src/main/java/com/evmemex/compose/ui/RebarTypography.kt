package com.evmemex.compose.ui

import androidx.compose.ui.text.TextStyle

/**
 * Defines typography for the day to day layout in the rebar system. These values should be used in
 * favor of concrete TextStyle values, such as [RebarTypography.button]
 */
data class RebarTypography(

    val headline1: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline4: TextStyle,
    val headline5: TextStyle,
    val headline6: TextStyle,

    val body1: TextStyle,
    val body2: TextStyle,

    val subtitle1: TextStyle,
    val subtitle1Bold: TextStyle,
    val subtitle2: TextStyle,

    val caption: TextStyle,
    val button: TextStyle,
    val overline: TextStyle
)
