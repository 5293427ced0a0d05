/*
 * Holds composable lambdas for the payment options screen. One is a header item used as lazy-list
 * item content, showing the localized title and subtitle with default top and horizontal padding.
 * The other previews the first option rendered checked with a divider.
 */
package com.evmemex.ftu.pages.setupaccount.paymentoptions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ScreenTitleSubtitle

internal val paymentOptionsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    ScreenTitleSubtitle(
        title = stringResource(id = R.string.onboarding_payment_options_title),
        modifier = Modifier
            .padding(top = RebarTheme.spacing.default)
            .padding(horizontal = RebarTheme.spacing.default),
        subtitle = stringResource(id = R.string.onboarding_payment_options_subtitle),
    )
}

/**
 * Uses the same title and subtitle resources as CreditDebitCards and passes an empty trailing
 * lambda, so the preview does nothing on interaction.
 */
internal val firstPaymentOptionPreview: @Composable () -> Unit = {
    PaymentOptionItem(
        title = R.string.ftu_payment_options_list_1_title,
        subTitle = R.string.ftu_payment_options_list_1_subtitle,
        checked = true,
        hasDivider = true
    ) { }
}
