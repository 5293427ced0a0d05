/*
 * Describes the two alternative payment options, PayPal and a banking option tracked as ACH, and
 * draws their card content. Each sealed object pairs an icon, a tracking identifier and a
 * composable that renders its text. The composable's selected flag is passed on as the expanded
 * parameter of the content functions. Collapsed cards show a title block, and expanded cards add
 * three checkbox rows of details. Private helpers for the title block and the checkbox rows are
 * shared by both cards.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.other

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.jobs.R
import com.evmemex.tracking.InputIdentifier.OnlinePaymentMethod
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.component.CheckboxTextRow

/**
 * Sealed, so the options are limited to the objects below and a when over them can be exhaustive.
 */
sealed class FtuOtherPaymentOptionUIData(
    @DrawableRes
    val iconDrawableRes: Int,
    val onlinePaymentMethodInputIdentifier: OnlinePaymentMethod,
    val paymentInfoContent: @Composable (
        modifier: Modifier,
        selected: Boolean,
    ) -> Unit,
) {
    object PayPal : FtuOtherPaymentOptionUIData(
        iconDrawableRes = R.drawable.ic_logo_paypal_34_24,
        onlinePaymentMethodInputIdentifier = OnlinePaymentMethod.PAYPAL,
        paymentInfoContent = { modifier, selected -> PayPalContent(modifier, selected) },
    )

    /**
     * Banking is reported to tracking as OnlinePaymentMethod.ACH.
     */
    object I2gBanking : FtuOtherPaymentOptionUIData(
        iconDrawableRes = R.drawable.ic_logo_bank_ftu,
        onlinePaymentMethodInputIdentifier = OnlinePaymentMethod.ACH,
        paymentInfoContent = { modifier, selected -> BankingContent(modifier, selected) },
    )
}

@Composable
internal fun BankingContent(
    modifier: Modifier = Modifier,
    expanded: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
        horizontalAlignment= Alignment.Start,
    ) {
        // Banking keeps its subtitle in both states, unlike PayPal.
        ContentRowTitleSubtitle(
            title = stringResource(id = R.string.ftu_other_payment_methods_card_i2g_banking_title),
            subtitle = stringResource(id = R.string.ftu_other_payment_methods_card_i2g_banking_subtitle)
        )

        // Detail rows appear only while selected, and a collapsed card shows just the title block.
        if (expanded) {
            Column(
                verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
                horizontalAlignment= Alignment.Start,
            ) {
                CheckBoxTextResRow(textRes = R.string.ftu_other_payment_methods_card_i2g_banking_row1)
                CheckBoxTextResRow(textRes = R.string.ftu_other_payment_methods_card_i2g_banking_row2)
                CheckBoxTextResRow(textRes = R.string.ftu_other_payment_methods_card_i2g_banking_row3)
            }
        }
    }
}

@Composable
internal fun PayPalContent(
    modifier: Modifier = Modifier,
    expanded: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
        horizontalAlignment= Alignment.Start,
    ) {
        val title = stringResource(id = R.string.ftu_other_payment_methods_card_paypal_title)
        val subtitle = stringResource(id = R.string.ftu_other_payment_methods_card_paypal_subtitle)
        // When expanded=true the subtitle is passed as null, so only the title is drawn with the
        // three rows below it. When expanded=false both lines are drawn and there are no rows.
        ContentRowTitleSubtitle(
            title = title,
            subtitle = if(!expanded) subtitle else null
        )

        if (expanded) {
            // Rows use quarter spacing, tighter than the half spacing between the title block and
            // the rows.
            Column(
                verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
                horizontalAlignment= Alignment.Start,
            ) {
                CheckBoxTextResRow(textRes = R.string.ftu_other_payment_methods_card_paypal_row1)
                CheckBoxTextResRow(textRes = R.string.ftu_other_payment_methods_card_paypal_row2)
                CheckBoxTextResRow(textRes = R.string.ftu_other_payment_methods_card_paypal_row3)
            }
        }
    }
}

@Composable
private fun ContentRowTitleSubtitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // wrapContentHeight is chained after the caller's modifier, so the block sizes to its one or
    // two lines of text.
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(text = title, style = RebarTheme.typography.subtitle2)
        // A null subtitle skips the second Text entirely instead of drawing an empty line.
        subtitle?.let {
            Text(
                text = it,
                style = RebarTheme.typography.caption.copy(color = RebarTheme.colors.secondaryTextColor)
            )
        }
    }
}

@Composable
private fun CheckBoxTextResRow(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier
) {
    // Resolves the string resource here so callers pass only an id. Every row uses the caption
    // style, the same one the subtitle uses.
    CheckboxTextRow(
        text = stringResource(id = textRes),
        modifier = modifier,
        textStyle = RebarTheme.typography.caption
    )
}
