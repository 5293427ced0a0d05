/*
 * Base for rules on an EditText that show their result on the nearest enclosing TextInputLayout
 * or, when there is none, on the EditText's own error. On failure it can also send an error action
 * to tracking. The action is named by the subclass's errorIdentification plus an optional per-view
 * suffix.
 */
package com.evmemex.validation.rule

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.evmemex.jobs.R
import com.evmemex.tracking.TrackingAction

abstract class EditTextRule(view: EditText) : Rule<EditText>(view) {

    /**
     * Looked up once on first use and cached, even when the result is null.
     */
    protected val textInputLayout by lazy { findTextInputLayout(view) }

    override fun onSuccess() {
        if (textInputLayout != null) {
            textInputLayout!!.apply {
                isErrorEnabled = false
                error = null
            }
        } else {
            view.error = null
        }
    }

    override fun onError(trackingInfo: TrackingInfo?) {
        if (textInputLayout != null) {
            textInputLayout!!.apply {
                isErrorEnabled = true
                error = errorMessage
            }
        } else {
            view.error = errorMessage
        }

        trackingInfo?.apply info@{
            this.trackingObject?.let { trackingTool.provideTrackable(it) }
            // For example, a tag "price" gives the suffix "_price", while a missing, non-String or
            // blank tag gives no suffix.
            val identifier = (view.getTag(R.id.readable_view_identifier) as? String)
                    ?.let { if (it.isNullOrBlank()) "" else "_$it" }
                    ?: ""
            trackingTool.trackAction(TrackingAction.ErrorInvoked("$errorIdentification$identifier").apply {
                screenName = this@info.screenName
            })
        }
    }

    // Walks up the view hierarchy to the nearest TextInputLayout
    private fun findTextInputLayout(root: View) : TextInputLayout? {
        // Checks the view itself first, so a TextInputLayout passed in is returned as is. The
        // search stops with null at a parent that is not a View.
        val textInputLayout = root as? TextInputLayout
        return if (textInputLayout == null) {
            (root.parent as? View)?.let { findTextInputLayout(it) }
        } else {
            textInputLayout
        }
    }
}
