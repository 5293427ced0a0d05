package com.evmemex.payments.i2gmoney.ccp.ftu.other

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.jobs.R
import com.evmemex.tracking.InputIdentifier.OnlinePaymentMethod

/**
 * Each option ties together an icon, the identifier sent to tracking, and content drawn with the
 * caller's modifier and selection state.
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
     * The banking option reports as ACH in tracking.
     */
    object I2gBanking : FtuOtherPaymentOptionUIData(
        iconDrawableRes = R.drawable.ic_logo_bank_ftu,
        onlinePaymentMethodInputIdentifier = OnlinePaymentMethod.ACH,
        paymentInfoContent = { modifier, selected -> BankingContent(modifier, selected) },
    )
}
