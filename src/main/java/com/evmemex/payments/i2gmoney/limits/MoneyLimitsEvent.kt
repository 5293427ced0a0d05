/*
 * Gathers the navigation and feedback actions of the money limits screens in one class. The
 * navigator comes from DI and composeEvent from the shared ComposeEvent, unless a caller passes
 * others. Route methods go through the navigator, back and error go through composeEvent, help
 * opens chat through ZendeskHelper, and the FAQ runs a deep link.
 */
package com.evmemex.payments.i2gmoney.limits

import android.content.Context
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.navigator.ComposeNavigator
import com.evmemex.compose.utils.showOfflineError
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.payments.i2gmoney.MoneyRoutes

/**
 * Navigation and notification actions of the money limit screens. Defaults come from DI.
 */
class MoneyLimitsEvent(
    private val navigator: ComposeNavigator =
        getDI(MoneyLimitsEvent::class).instanceFromType(ComposeNavigator::class, null) as ComposeNavigator,
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val faqDeepLink: DeepLink = DeepLink("https://help.example/hc/articles/faq")
) {
    fun navigateToRequestLimits() {
        navigator.navigate(MoneyRoutes.MoneyRequestLimits.destination)
    }

    fun navigateToRequestSubmission() {
        navigator.navigate(MoneyRoutes.MoneyRequestSubmission.destination)
    }

    /**
     * navigateUp pops the navigator's stack, while controllerBack goes through composeEvent; the
     * two are separate back paths.
     */
    fun navigateUp() {
        navigator.navigateUp()
    }

    /**
     * metaFields are passed unchanged to the chat.
     */
    fun navigateToAdaChat(context: Context, metaFields: Map<String, String>) {
        ZendeskHelper.openAdaChat(context, metaFields, "YOUR_ADA_BOT_ID")
    }

    fun navigateToZendeskSupport(context: Context) {
        ZendeskHelper.openWebChat(context)
    }

    /**
     * The deep link is fixed when the class is built, so every call opens the same FAQ page.
     */
    fun navigateToFaq() {
        faqDeepLink.executeAction()
    }

    fun controllerBack() {
        composeEvent.controllerBack()
    }

    fun showErrorSnackBar(error: Throwable) {
        composeEvent.showSnackbar(error)
    }

    fun showOfflineSnackBar() {
        showOfflineError { }
    }
}
