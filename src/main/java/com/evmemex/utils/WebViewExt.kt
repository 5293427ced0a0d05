package com.evmemex.utils

import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView

fun WebView.execJs(command: String) {
    // The script's result is discarded because no callback is passed.
    evaluateJavascript(command, null)
}

// Builds a script that posts the access token message to the client portal window
fun postAccessTokenMessage(message: String, accessToken: String, clientPortalUrl: String) =
            """
       window.postMessage(
       {message:"$message", 
        token: "$accessToken"}, 
        "$clientPortalUrl")
         """

fun WebView.clearCookies() {
    WebStorage.getInstance().deleteAllData()
    CookieManager.getInstance().removeAllCookies(null)
    // Writes the cookie removal to persistent storage immediately.
    CookieManager.getInstance().flush()
}
