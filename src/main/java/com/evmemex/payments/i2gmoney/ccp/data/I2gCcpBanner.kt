/*
 * Models the three banners the CCP screen can show. Each banner carries string resource ids for
 * its description and action, and resolves its title inside Compose. Only the unlinked-bank banner
 * holds data: an optional on-hold balance that switches its title to a variant naming the amount.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R

import java.util.Currency
import java.util.Locale

/**
 * description and action are Android string resource ids rather than text, so callers must resolve
 * them.
 */
sealed class I2gCcpBanner(val description: Int, val action: Int) {

    @Composable
    abstract fun getTitle(): String

    data class UnlinkedBank(val onHoldBalance: Long?) : I2gCcpBanner(
        R.string.ccp_banner_bank_linking_description,
        R.string.ccp_banner_bank_linking_action,
    ) {
        @Composable
        override fun getTitle(): String {
            // A null, zero or negative balance falls back to the plain title. The amount is always
            // formatted in US dollars, whatever the device locale.
            return if (onHoldBalance != null && onHoldBalance > 0) {
                stringResource(
                    R.string.ccp_banner_bank_linking_title_with_amount,
                    onHoldBalance.displayTextAsMoney(Currency.getInstance(Locale.US))
                )
            } else {
                stringResource(R.string.ccp_banner_bank_linking_title)
            }
        }
    }

    object PendingMicroDeposit : I2gCcpBanner(
        R.string.ccp_banner_bank_verification_description,
        R.string.ccp_banner_bank_verification_action,
    ) {
        @Composable
        override fun getTitle() = stringResource(R.string.ccp_banner_bank_verification_title)
    }

    object ProhibitedAccount : I2gCcpBanner(
        R.string.payment_prohibited_account_alert_message,
        R.string.payment_prohibited_account_alert_cta
    ) {
        @Composable
        override fun getTitle() = stringResource(R.string.payment_prohibited_account_alert_title)
    }
}
