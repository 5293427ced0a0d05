/*
 * Defines every screen of the set-up-account flow as a singleton that pairs a navigation route
 * string with an analytics screen name and the chrome flags the host uses to draw it. Only
 * ConfirmMobile carries data: its route has three placeholders, filled by createRouteFromData and
 * read back by createFromRouteArgs. fromRoute maps a route string back to its singleton, or null
 * when nothing matches.
 */
package com.evmemex.ftu.pages.setupaccount

import androidx.navigation.NavBackStackEntry
import com.evmemex.decodeBase64
import com.evmemex.encodeBase64ToString
import com.evmemex.ftu.data.MobileNumberMfaData
import com.evmemex.tracking.ScreenName

private typealias Section = SetUpAccountDestination.SetUpAccountSection

/**
 * Unless a screen overrides them, it sits in no section, counts toward progress, shows a title bar
 * and a back action, and offers no skip action.
 */
sealed class SetUpAccountDestination(
    val route: String,
    val screenName: ScreenName,
    val section: Section = Section.NONE,
    val shouldCountProgress: Boolean = true,
    val hasTitleBar: Boolean = true,
    val hasBackAction: Boolean = true,
    val hasSkipAction: Boolean = false,
) {

    /**
     * Welcome overrides two defaults: it is left out of the progress count and has no title bar.
     */
    object Welcome : SetUpAccountDestination(
        route = "Welcome",
        screenName = ScreenName.FTU_ONBOARDING_WELCOME,
        shouldCountProgress = false,
        hasTitleBar = false,
    )

    object AddMobile : SetUpAccountDestination(
        route = "AddMobile",
        screenName = ScreenName.MFA_ADD_PHONE_NUMBER,
        section = Section.MFA,
    )

    /**
     * The placeholder names in this route must match the argument keys read in
     * createFromRouteArgs.
     */
    object ConfirmMobile : SetUpAccountDestination(
        route = "ConfirmMobile/{mobileNumber}/{mfaToken}/{oobCode}",
        screenName = ScreenName.ONE_TIME_CODE_VERIFICATION,
        section = Section.MFA,
        shouldCountProgress = false,
    ) {
        /**
         * Each field is Base64-encoded before it goes into its path segment, and
         * createFromRouteArgs decodes it again, so both methods must keep the same segment order.
         */
        fun createRouteFromData(data: MobileNumberMfaData) = "ConfirmMobile/${data.mobileNumber.encodeBase64ToString()}/${data.mfaToken.encodeBase64ToString()}/${data.oobCode.encodeBase64ToString()}"

        /**
         * If the entry has no arguments, or a key is absent, that field becomes an empty string
         * instead of failing.
         */
        fun createFromRouteArgs(backStackEntry: NavBackStackEntry) = MobileNumberMfaData(
            mobileNumber = backStackEntry.arguments?.getString("mobileNumber")?.decodeBase64() ?: "",
            mfaToken = backStackEntry.arguments?.getString("mfaToken")?.decodeBase64() ?: "",
            oobCode = backStackEntry.arguments?.getString("oobCode")?.decodeBase64() ?: "",
        )
    }

    object SecureAccount : SetUpAccountDestination(
        route = "SecureAccount",
        screenName = ScreenName.FTU_ONBOARDING_SECURE_ACCOUNT,
        section = Section.MFA,
    )

    object AddBusinessDetails : SetUpAccountDestination(
        route = "AddBusinessDetails",
        screenName = ScreenName.FTU_ONBOARDING_BUSINESS_DETAILS,
    )

    object AddBusinessLegalDetails : SetUpAccountDestination(
        route = "AddBusinessLegalDetails",
        screenName = ScreenName.FTU_ONBOARDING_BUSINESS_LEGAL_DETAILS,
    )

    object AddBusinessCustomerDetails : SetUpAccountDestination(
        route = "AddBusinessCustomerDetails",
        screenName = ScreenName.FTU_ONBOARDING_BUSINESS_CUSTOMER_DETAILS,
    )

    object FtuI2gCcpExisting : SetUpAccountDestination(
        route = "FtuI2gCcpExisting",
        screenName = ScreenName.FTU_ONBOARDING_I2G_CCP_EXISTING,
        section = Section.PAYMENTS_AS_DEFAULT,
        hasSkipAction = true,
    )

    /**
     * FtuAcceptCcpCard and FtuAcceptStripeCard report the same screen name, so tracking does not
     * tell these two apart.
     */
    object FtuAcceptCcpCard : SetUpAccountDestination(
        route = "FtuAcceptCcpCard",
        screenName = ScreenName.FTU_ONBOARDING_ACCEPT_CARD,
        section = Section.PAYMENTS_AS_DEFAULT,
        hasSkipAction = true,
    )

    object FtuAcceptStripeCard : SetUpAccountDestination(
        route = "FtuAcceptStripeCard",
        screenName = ScreenName.FTU_ONBOARDING_ACCEPT_CARD,
        section = Section.PAYMENTS_AS_DEFAULT,
        hasSkipAction = true,
    )

    object FtuOtherPaymentMethods : SetUpAccountDestination(
        route = "FtuOtherPaymentMethods",
        screenName = ScreenName.FTU_ONBOARDING_OTHER_PAYMENT_METHODS,
        section = Section.PAYMENTS_AS_DEFAULT,
        hasSkipAction = true,
    )

    object PaymentOptions : SetUpAccountDestination(
        route = "PaymentOptions",
        screenName = ScreenName.FTU_ONBOARDING_PAYMENT_OPTIONS,
    )

    object CommsPreferences : SetUpAccountDestination(
        route = "CommsPreferences",
        screenName = ScreenName.COMMUNICATION_CONSENT,
    )

    /**
     * Groups related screens. NONE is the default for screens outside any group.
     */
    enum class SetUpAccountSection {
        NONE,
        MFA,
        PAYMENTS_AS_DEFAULT,
    }

    companion object {

        /**
         * This is an exact string comparison. For ConfirmMobile it matches only the template
         * "ConfirmMobile/{mobileNumber}/{mfaToken}/{oobCode}", not a route filled in by
         * createRouteFromData. A null or unknown route returns null.
         */
        fun fromRoute(route: String?) = when (route) {
            Welcome.route -> Welcome
            AddMobile.route -> AddMobile
            ConfirmMobile.route -> ConfirmMobile
            SecureAccount.route -> SecureAccount
            AddBusinessDetails.route -> AddBusinessDetails
            AddBusinessLegalDetails.route -> AddBusinessLegalDetails
            AddBusinessCustomerDetails.route -> AddBusinessCustomerDetails
            FtuI2gCcpExisting.route -> FtuI2gCcpExisting
            FtuAcceptCcpCard.route -> FtuAcceptCcpCard
            FtuAcceptStripeCard.route -> FtuAcceptStripeCard
            FtuOtherPaymentMethods.route -> FtuOtherPaymentMethods
            PaymentOptions.route -> PaymentOptions
            CommsPreferences.route -> CommsPreferences
            else -> null
        }
    }
}
