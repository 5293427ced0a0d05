/*
 * Builds a Roboto family in three weights and a Rebar typography set that copies each style of the
 * current Material typography with that family applied. It then maps that set back into a Material
 * Typography. The composition local's default is all TextStyle.Default and is used only where no
 * provider sits above the reader. The Rebar set is read from the Material typography at the call
 * site.
 */
package com.evmemex.compose.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.evmemex.rebar.styles.R

/**
 * Light, Normal and Medium each map to their own font resource, and Compose matches any other
 * requested weight against these three.
 */
private val roboto = FontFamily(
    Font(
        R.font.roboto_light,
        weight = FontWeight.Light
    ),
    Font(
        R.font.roboto,
        weight = FontWeight.Normal
    ),
    Font(
        R.font.roboto_medium,
        weight = FontWeight.Medium
    )
)

/**
 * A static local does not track its readers, so a change in the provided value recomposes the
 * whole provided subtree.
 */
val LocalRebarTypography: ProvidableCompositionLocal<RebarTypography> = staticCompositionLocalOf {
    RebarTypography(
        headline1 = TextStyle.Default,
        headline2 = TextStyle.Default,
        headline3 = TextStyle.Default,
        headline4 = TextStyle.Default,
        headline5 = TextStyle.Default,
        headline6 = TextStyle.Default,
        body1 = TextStyle.Default,
        body2 = TextStyle.Default,
        subtitle1 = TextStyle.Default,
        subtitle1Bold = TextStyle.Default,
        subtitle2 = TextStyle.Default,
        caption = TextStyle.Default,
        button = TextStyle.Default,
        overline = TextStyle.Default
    )
}

val rebarTypography: RebarTypography
    /**
     * Each read builds a new object. Inside RebarTheme this getter runs before the inner
     * MaterialTheme exists, so it starts from the enclosing or default Material typography, not
     * from materialTypography.
     */
    @Composable get() {
        val typography = MaterialTheme.typography
        return RebarTypography(
            headline1 = typography.h1.copy(fontFamily = roboto),
            headline2 = typography.h2.copy(fontFamily = roboto),
            headline3 = typography.h3.copy(fontFamily = roboto),
            headline4 = typography.h4.copy(fontFamily = roboto),
            headline5 = typography.h5.copy(fontFamily = roboto),
            headline6 = typography.h6.copy(fontFamily = roboto),
            body1 = typography.body1.copy(fontFamily = roboto),
            body2 = typography.body2.copy(fontFamily = roboto),
            subtitle1 = typography.subtitle1.copy(fontFamily = roboto),
            subtitle1Bold = typography.subtitle1.copy(fontFamily = roboto, fontWeight = FontWeight.Medium),
            subtitle2 = typography.subtitle2.copy(fontFamily = roboto),
            caption = typography.caption.copy(fontFamily = roboto),
            button = typography.button.copy(fontFamily = roboto),
            overline = typography.overline.copy(fontFamily = roboto)
        )
    }

val materialTypography: Typography
    @Composable
    get() {
        // Each rebarTypography access runs its getter again, so the Rebar set is rebuilt once per
        // field. subtitle1Bold has no Material slot and is left out.
        return Typography(
            h1 = rebarTypography.headline1,
            h2 = rebarTypography.headline2,
            h3 = rebarTypography.headline3,
            h4 = rebarTypography.headline4,
            h5 = rebarTypography.headline5,
            h6 = rebarTypography.headline6,
            body1 = rebarTypography.body1,
            body2 = rebarTypography.body2,
            subtitle1 = rebarTypography.subtitle1,
            subtitle2 = rebarTypography.subtitle2,
            caption = rebarTypography.caption,
            button = rebarTypography.button,
            overline = rebarTypography.overline
        )
    }
