/*
 * Maps each education canvas style to the typography and padding used to draw it. Every style gets
 * the same centred headline5 title. CHARGE_A_CARD and QR_CODE also share their subtitle style,
 * image padding and icon padding, while I2G_CCP_ONBOARDING differs in all three. Each when lists
 * every constant without an else branch, so a new enum value will not compile until every mapping
 * handles it.
 */
package com.evmemex.compose.common.education

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.ui.rebarTypography

enum class EducationCanvasStyle {
    CHARGE_A_CARD,
    QR_CODE,
    I2G_CCP_ONBOARDING,
}

@Composable
internal fun EducationCanvasStyle.titleStyle(): TextStyle = when (this) {
    EducationCanvasStyle.CHARGE_A_CARD,
    EducationCanvasStyle.QR_CODE,
    EducationCanvasStyle.I2G_CCP_ONBOARDING -> rebarTypography.headline5.copy(textAlign = TextAlign.Center)
}

@Composable
internal fun EducationCanvasStyle.subtitleStyle(): TextStyle = when (this) {
    EducationCanvasStyle.CHARGE_A_CARD,
    EducationCanvasStyle.QR_CODE -> rebarTypography.headline6.copy(
        color = rebarSemanticColors.secondaryTextColor,
        textAlign = TextAlign.Center
    )
    // Onboarding uses subtitle1 rather than headline6, keeping the same secondary colour and
    // centring.
    EducationCanvasStyle.I2G_CCP_ONBOARDING -> rebarTypography.subtitle1.copy(
        color = rebarSemanticColors.secondaryTextColor,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun EducationCanvasStyle.imagePadding(): PaddingValues = when (this) {
    // Bottom-only padding opens a gap between the image and the title below it.
    EducationCanvasStyle.CHARGE_A_CARD,
    EducationCanvasStyle.QR_CODE -> PaddingValues(bottom = RebarTheme.spacing.plusHalf)
    // With no padding the onboarding image sits directly against its title.
    EducationCanvasStyle.I2G_CCP_ONBOARDING -> PaddingValues(rebarSpacing.none)
}

@Composable
internal fun EducationCanvasStyle.itemIconPadding(): PaddingValues = when (this) {
    EducationCanvasStyle.CHARGE_A_CARD,
    EducationCanvasStyle.QR_CODE -> PaddingValues(top = rebarSpacing.quarter, end = rebarSpacing.default)
    // Onboarding icons get only a quarter-spacing end gap and no top offset.
    EducationCanvasStyle.I2G_CCP_ONBOARDING -> PaddingValues(end = rebarSpacing.quarter)
}
