package com.evmemex.deeplink

import android.annotation.SuppressLint
import android.net.Uri
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.di.LazyInjector
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * This class, with the help of DeepLinkHandlers, turns a uri string into a DeepLinkAction.
 * To add specific support for different url query params/templates/etc. create new implementation of DeepLinkHandler.
 * When the action is run, the code proceeds immediately to the next instruction -- it doesn't wait until the activity is run to finish.
 */
class DeepLink(private val uriString: String) {

    private val deepLinkHandlersGenerator: DeepLinkHandlersGenerator by LazyInjector.instance()

    private val uri: Uri by lazy {
        Uri.parse(uriString)
    }

    /**
     * Returns the DeepLinkAction for a uri
     */
    fun getActionBlocking(): DeepLinkAction = resolveUriAction().blockingGet()

    /**
     * Returns the DeepLinkAction for a uri
     */
    fun getAction(): Maybe<DeepLinkAction> = resolveUriAction()

    /**
     * Handlers are asked in list order, and concatMap starts the next one only after the previous
     * completes empty, so the first handler to emit wins. If none emits, firstOrError fails with
     * NoSuchElementException.
     */
    private fun resolveUriAction(): Maybe<DeepLinkAction> = Observable.fromIterable(deepLinkHandlersGenerator.deepLinkHandlers)
        .observeOn(Schedulers.computation())
        .concatMap{ it.actionForUri(uri).toObservable() }
        .firstOrError()
        .doOnError {
            // The no-handler case is rewrapped so the log names the uri; the error is still
            // propagated after logging.
            val exception = when (it) {
                is NoSuchElementException -> RuntimeException("No DeepLinkHandler found for: $uri", it)
                else -> it
            }
            Timber.e(exception)
            throw exception
        }
        .toMaybe()

    /**
     * Resolves the uri and runs the appropriate action.
     * @param alsoIfNotVisible If this flag is false, the action will only execute if an I2G activity is visible
     */
    @SuppressLint("CheckResult")
    fun executeAction(alsoIfNotVisible: Boolean = false) {
        // Resolution errors end here in the empty error handler, unlike getActionBlocking, which
        // surfaces them.
        resolveUriAction()
            .filter { ActivityLifecycleHelper.anyActivityVisible || alsoIfNotVisible }
            .subscribe( { it.execute() }, {} )
    }

    /**
     * Names without a value are dropped, and a repeated name keeps only the value
     * getQueryParameter returns.
     */
    fun allQueryParams(): Map<String, String> = uri.queryParameterNames
        .filterNotNull()
        .mapNotNull { name ->
            uri.getQueryParameter(name)?.let { name to it }
        }
        .toMap()

    override fun toString(): String = uriString

    /**
     * Equality uses the raw string, so differently encoded forms of one uri are unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is DeepLink && other.uriString == uriString

    override fun hashCode(): Int = uriString.hashCode()

    companion object {
        // Handled by CrmDeepLinkHandler, which asks the server for the CRM address.
        const val CRM = "i2g://action/engage_crm"
    }
}
