/*
 * Declares the loading and success contract that callers drive through Params; showSuccess returns
 * a stream that ends when the success state ends.
 */
package com.evmemex.uipattern

import android.view.Gravity

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.Unit

interface ContextualLoadingViewModel {

    /**
     * Every field has a default, so Params() gives a centered, non-dismissible, animated state
     * with no text or icon.
     */
    data class Params(
            val icon: Int? = null,
            val title: CharSequence? = null,
            val subtitle: CharSequence? = null,
            val textGravity: Int = Gravity.CENTER_HORIZONTAL,
            val dismissible: Boolean = false,
            val message: CharSequence? = null,
            val showAnimation: Boolean = true)

    fun showLoading(params: Params)

    /**
     * durationMs: If not negative, the loading is hidden automatically after durationMs
     */
    fun showSuccess(params: Params = Params(), durationMs: Long = TimeUnit.SECONDS.toMillis(1)): Observable<Unit>

    fun hideLoading()
}
