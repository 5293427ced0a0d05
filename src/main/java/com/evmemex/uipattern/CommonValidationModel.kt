package com.evmemex.uipattern

import android.view.View

import com.evmemex.validation.rule.Rule

interface CommonValidationModel {

    /**
     * The state after a validation run; implementations define their own state.
     */
    interface ValidationState {
        /**
         * False only when the view's last validation failed.
         */
        fun isValid(view: View): Boolean
    }

    fun validateInputs(views: Array<View> = emptyArray(), trackingInfo: Rule.TrackingInfo? = null, reloadRules: Boolean = false): Boolean
    fun resetValidation()
}
