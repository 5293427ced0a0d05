package com.evmemex.compose.common.education

/**
 * Each constant picks the padding, title and subtitle styles used by the section.
 */
enum class EducationCanvasStyle {
    CHARGE_A_CARD,
    QR_CODE,
    I2G_CCP_ONBOARDING,
}
