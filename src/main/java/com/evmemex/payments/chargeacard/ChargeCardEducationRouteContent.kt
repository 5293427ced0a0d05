/*
 * Reads the education type and invoice id from the navigation arguments and shows the
 * Stripe-migration or the default education screen, and both screens pass the same invoice id to
 * the same terms-accepted handler.
 */
package com.evmemex.payments.chargeacard

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams

@Composable
fun ChargeCardEducationRouteContent(navParam: ComposeNavParams) {

    // A missing argument bundle or key gives null, which falls to the else branch; a string
    // matching no enum constant makes valueOf throw.
    val chargeCardEducationType = navParam.argument?.getString("arg_cac_education_type")?.let { type ->
        ChargeCardEducationType.valueOf(type)
    }

    val invoiceId = navParam.argument?.getString("invoiceId")

    when (chargeCardEducationType){
        ChargeCardEducationType.STRIPE_MIGRATED_USERS -> {
            StripeMigrateChargeCardEducationScreen(
                onTermsAccepted = { ChargeCardEducationRoute.onI2gCcpTermsAccepted(invoiceId) }
            )
        }
        else -> {
            I2gChargeCardEducationScreen(
                onTermsAccepted = { ChargeCardEducationRoute.onI2gCcpTermsAccepted(invoiceId) }
            )
        }
    }

}
