package com.evmemex.uipattern

import android.view.View

import com.evmemex.validation.rule.Rule

interface CommonValidationModel {

    /**
     * Marker type with no members; implementations define their own state.
     */
    interface ValidationState

    fun validateInputs(views: Array<View> = emptyArray(), trackingInfo: Rule.TrackingInfo? = null, reloadRules: Boolean = false): Boolean
    fun resetValidation()
}
