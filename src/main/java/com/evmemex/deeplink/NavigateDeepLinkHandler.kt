/*
 * Adds URI extensions for handlers of "navigate" deep links, matching that host under either
 * scheme check and choosing the screen transition.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler

interface NavigateDeepLinkHandler : DeepLinkHandler {

    val Uri.isI2GNavigate: Boolean get() {
        return isI2G() && host == "navigate"
    }

    val Uri.isI2GInternalNavigate: Boolean get() {
        return isI2GI() && host == "navigate"
    }

    val Uri.changeHandler: ControllerChangeHandler get() {
        // Only the exact value "I2GVerticalChangeHandler" selects vertical; a missing or other
        // value gives horizontal.
        return when (safeGetQueryParameter("changeHandler")) {
            "I2GVerticalChangeHandler" -> I2GVerticalChangeHandler()
            else -> I2GHorizontalChangeHandler()
        }
    }
}
