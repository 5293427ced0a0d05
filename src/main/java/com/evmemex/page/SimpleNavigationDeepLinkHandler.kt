package com.evmemex.page

import android.content.Intent
import android.net.Uri

import com.evmemex.App
import com.evmemex.activity.LoginActivity
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.IntentDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.helpcenter.HelpCenterController
import com.evmemex.home.Home
import com.evmemex.notifications.NotificationsPage
import com.evmemex.page.SimpleNavigationDeepLinkHandler.Navigation.*
import com.evmemex.payments.chargeacard.awareness.I2gCcpChargeACardAwarenessRoutes
import com.evmemex.qrcode.navigation.QrCodeRoutes
import com.evmemex.today.Today

import io.reactivex.Maybe

class SimpleNavigationDeepLinkHandler : NavigateDeepLinkHandler {
    private val QUERY_CATEGORY = "c"
    private val CATEGORY_HELP_LOCKED_OUT = "locked_out"

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return if (uri.isI2GNavigate) {
            // A missing first segment becomes an empty string, which matches no identifier, so
            // from returns null and the else branch is taken.
            when (Navigation.from(uri.firstPathSegment ?: "")) {
                TODAY -> Maybe.fromCallable<DeepLinkAction> {
                    GoToDeepLinkAction(Today.Controller.create(false), uri.changeHandler)
                }
                HELP_CENTER -> Maybe.fromCallable<DeepLinkAction> {
                    val controller = if (uri.safeGetQueryParameter(QUERY_CATEGORY) == CATEGORY_HELP_LOCKED_OUT) {
                        HelpCenterController.create(true)
                    } else {
                        HelpCenterController.create()
                    }
                    GoToDeepLinkAction(controller, uri.changeHandler)
                }
                NOTIFICATIONS -> Maybe.fromCallable<DeepLinkAction> {
                    GoToDeepLinkAction(NotificationsPage.Controller(), uri.changeHandler)
                }
                // Unlike the other controller routes, this one also passes the extra
                // "main_nav_page" argument to GoToDeepLinkAction.
                HOME -> Maybe.fromCallable<DeepLinkAction> {
                    GoToDeepLinkAction(
                        Home.Controller.create(),
                        uri.changeHandler,
                        "main_nav_page"
                    )
                }
                SIGN_UP -> Maybe.fromCallable<DeepLinkAction> {
                    IntentDeepLinkAction(Intent(App.INSTANCE, LoginActivity::class.java))
                }
                // Builds the same LoginActivity intent as SIGN_UP, differing only by the
                // ArgsShowClose extra set to true.
                REGISTER -> Maybe.fromCallable<DeepLinkAction> {
                    val intent = Intent(App.INSTANCE, LoginActivity::class.java)
                    intent.putExtra("ArgsShowClose", true)
                    IntentDeepLinkAction(intent)
                }
                QR_CODE -> Maybe.fromCallable<DeepLinkAction> {
                    // The two feature-awareness routes ignore the URI's change handler and use a
                    // new I2GVerticalChangeHandler instead.
                    GoToDeepLinkAction(
                            QrCodeRoutes.getFeatureAwarenessController(),
                            I2GVerticalChangeHandler()
                    )
                }
                I2G_CCP_CAC -> Maybe.fromCallable<DeepLinkAction> {
                    GoToDeepLinkAction(
                            I2gCcpChargeACardAwarenessRoutes.getFeatureAwarenessController(),
                            I2GVerticalChangeHandler()
                    )
                }
                else -> Maybe.fromCallable<DeepLinkAction> { null }
            }
        } else {
            // In RxJava 2 a null from the callable makes the Maybe complete without a value, which
            // the caller sees as no action.
            Maybe.fromCallable<DeepLinkAction> { null }
        }
    }

    enum class Navigation(val identifier: String) {
        NOTIFICATIONS("notifications"),
        SIGN_UP("sign_up"),
        TODAY("today"),
        HELP_CENTER("help"),
        HOME("home"),
        QR_CODE("qrcode_feature_awareness"),
        I2G_CCP_CAC("adyen_charge_a_card_feature_awareness"),
        REGISTER("register");

        fun toURL(): String = "i2g://navigate/" + identifier

        companion object {
            /**
             * Scans every entry in declaration order and returns the first exact, case-sensitive
             * identifier match, or null when none matches.
             */
            fun from(identifier: String): Navigation? {
                for (navigation in values()) {
                    if (navigation.identifier == identifier) {
                        return navigation
                    }
                }
                return null
            }
        }
    }
}
