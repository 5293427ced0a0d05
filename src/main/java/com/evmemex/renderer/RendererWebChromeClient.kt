/*
 * Forwards JavaScript console output from the renderer page to the app's Timber log under the
 * RendererWebView tag, mapping console levels to Android log priorities.
 */
package com.evmemex.renderer

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ConsoleMessage.MessageLevel
import android.webkit.WebChromeClient
import timber.log.Timber

class RendererWebChromeClient : WebChromeClient() {
    class RendererException(message: String) : RuntimeException(message)

    companion object {}

    private fun MessageLevel.toLogLevel() = when (this) {
        MessageLevel.TIP -> Log.VERBOSE
        MessageLevel.LOG -> Log.INFO
        MessageLevel.WARNING -> Log.WARN
        MessageLevel.ERROR -> Log.ERROR
        MessageLevel.DEBUG -> Log.DEBUG
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val messageLevel = consoleMessage.messageLevel()
        val logLevel = messageLevel.toLogLevel()
        val message =
            "%s [source: %s (%d)]".format(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber())

        // Only ERROR maps to Log.ERROR or higher, so only those messages carry a
        // RendererException, such as "x is undefined [source: main.js (12)]".
        val throwable = if (logLevel >= Log.ERROR) {
            RendererException(message)
        } else {
            null
        }
        Timber.tag("RendererWebView").log(logLevel, throwable, message)

        // Returning true marks the message as handled.
        return true
    }
}
