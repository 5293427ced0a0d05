/*
 * Groups Compose Color values into one immutable value by the role each plays in the UI:
 * backgrounds, dividers, interaction states, actions, icons, support tones, text, borders and
 * cashflow sources. Callers read each color by property name.
 */
package com.evmemex.compose.ui

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two instances holding the same colors compare equal, and copy can derive a
 * variant by overriding only some roles. Every parameter except primaryLinkColor must be passed,
 * so adding a role without a default breaks each existing constructor call. Positional calls and
 * destructuring follow declaration order, where secondaryBackgroundColor precedes
 * primaryBackgroundColor.
 */
data class RebarSemanticColor(
    val secondaryBackgroundColor: Color,
    val primaryBackgroundColor: Color,
    val reversedBackgroundColor: Color,
    val splashBackgroundColor: Color,
    val overlayBackgroundColor: Color,
    val regularDividerColor: Color,
    val reversedDividerColor: Color,
    val normalStateColor: Color,
    val focusStateColor: Color,
    val alertStateColor: Color,
    val disabledStateColor: Color,
    val primaryActionColor: Color,
    val secondaryActionColor: Color,
    val disabledActionColor: Color,
    val tertiaryActionColor: Color,
    val controlActionColor: Color,
    val highlightIconColor: Color,
    val regularIconColor: Color,
    val displayIconColor: Color,
    val reversedIconColor: Color,
    val successIconColor: Color,
    val successSupportColor: Color,
    val alertSupportColor: Color,
    val informationSupportColor: Color,
    val neutralSupportColor: Color,
    val premiumSupportColor: Color,
    val brandSupportColor: Color,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val hintTextColor: Color,
    val placeholderTextColor: Color,
    val reversedTextColor: Color,
    val alertTextColor: Color,
    val heavyBorderColor: Color,
    val subtleBorderColor: Color,
    val selectedBorderColor: Color,
    val textOnBrandColor: Color,
    val secondaryVariantColor: Color,
    val primaryVariantColor: Color,
    val cashflowCredit: Color,
    val cashflowBanking: Color,
    val cashflowPaypal: Color,
    val cashflowCreditAlpha: Color,
    val cashflowBankingAlpha: Color,
    val cashflowPaypalAlpha: Color,
    val i2gCcpOnboardingStripeMigration: Color,
    val primaryLinkColor: Color = RebarBaseColor.BlueColor,
)
