package com.evmemex.deeplink

import android.net.Uri
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler

interface NavigateDeepLinkHandler : DeepLinkHandler {

    fun Uri.isI2GNavigate(): Boolean {
        return isI2G() && host == "navigate"
    }

    fun Uri.isI2GInternalNavigate(): Boolean {
        return isI2GI() && host == "navigate"
    }

    /**
     * Only the exact value "I2GVerticalChangeHandler" gives the vertical handler. A missing or any
     * other value gives the horizontal one.
     */
    fun Uri.getChangeHandler(): ControllerChangeHandler {
        return when (safeGetQueryParameter("changeHandler")) {
            "I2GVerticalChangeHandler" -> I2GVerticalChangeHandler()
            else -> I2GHorizontalChangeHandler()
        }
    }
}
