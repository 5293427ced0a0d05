/*
 * Error fallback for document linking: it logs the throwable, forwards it to the view model's
 * error UI and yields Unit.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Function
import kotlin.Unit
import timber.log.Timber

internal class AppointmentEditPresenterBindDocumentLinkError(private val parent: AppointmentEditPresenterBindDocumentLink) : Function<Throwable, Unit> {
		override fun apply(throwable: Throwable) {
            Timber.e(throwable)
            parent.viewModel.errorUi.accept(throwable)
        }
}
