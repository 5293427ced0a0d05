/*
 * Registers a single Compose navigation route for the banking onboarding summary and builds the
 * controller that hosts it, passing whether the phone number is a valid US number as a bundle
 * argument. The controller is opened for a result and filters out successful MFA verification
 * results.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.controller.BaseController
import com.evmemex.mfa.verify.MfaVerifyResult

@Suppress("ktlint:standard:property-naming")
object BankingOnboardingSummaryRoutes : ComposeNavGraph {

    /**
     * Bundle key under which getController stores the boolean; readers must use this same key.
     */
    internal const val ARG_IS_VALID_US_NUMBER = "phone_number"
    /**
     * This is declared before registeredNavInterfaces because that list is built during object
     * initialization and reads this delegate; if it were declared later, the delegate would not
     * yet be set.
     */
    private val BankingOnboardingSummary by lazy {
        NavInterface.builder(
            route = "banking_onboarding_summary",
        ).build { BankingOnboardingSummaryPage() }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(
        BankingOnboardingSummary,
    )

    fun getController(isValidUsPhoneNumber: Boolean): BankingOnboardingSummaryController {
        return BankingOnboardingSummaryController(
            args = ComposeController.createBundle(
                startRoute = BankingOnboardingSummary.destination,
                listOfDestinations = registeredNavInterfaces.map { it.destination },
                arguments = Bundle().apply { putBoolean(ARG_IS_VALID_US_NUMBER, isValidUsPhoneNumber) },
                isForResult = true,
            ),
        ).apply {
            // Only a valid US number sets the flag; otherwise the controller keeps its default.
            if (isValidUsPhoneNumber) {
                shouldSkipBackstack = true
            }
        }
    }

    class BankingOnboardingSummaryController(args: Bundle? = null) : ComposeController(args) {
        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean {
            // Skip the result of a successful MFA verification
            return result.data is MfaVerifyResult.Success
        }
    }
}
