/*
 * Runs one validation pass: the subclass's isValid check decides, the result is stored in the
 * view's is_input_valid tag, and then onSuccess or onError is called. validate returns the same
 * result. reset() clears the shown error and removes the stored result.
 */
package com.evmemex.validation.rule

import android.view.View
import com.evmemex.jobs.R
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject

abstract class Rule<V : View> (protected val view: V) {

    protected val trackingTool by lazy { SimpleTrackingPresenter<TrackingObject.Wrapper>(null) }

    protected abstract val errorIdentification: String

    protected abstract val errorMessage: CharSequence?

    protected abstract fun onSuccess()

    protected abstract fun isValid(): Boolean

    protected abstract fun onError(trackingInfo: TrackingInfo?)

    fun validate(trackingInfo: TrackingInfo? = null): Boolean {
        val isInputValid = isValid()
        view.setTag(R.id.is_input_valid, isInputValid)

        if (isInputValid) {
            onSuccess()
        } else {
            onError(trackingInfo)
        }

        return isInputValid
    }

    fun reset() {
        onSuccess()
        // Leaves the view with no recorded result rather than a valid or invalid one.
        view.setTag(R.id.is_input_valid, null)
    }

    /**
     * Optional context passed to onError. EditTextRule sends no tracking event when it is null.
     */
    data class TrackingInfo(
            val trackingObject: TrackingObject.Wrapper? = null,
            val screenName: ScreenName? = null)
}
