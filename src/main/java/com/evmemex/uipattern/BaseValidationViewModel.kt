/*
 * Finds every view under rootView that has a Validator tag and runs its rules when validateInputs
 * is called. Each view's last result is kept in validStatus. After every validation or reset,
 * onAnyValidation gets the current state, and onGlobalValidationChanged fires only when the
 * overall pass/fail value flips.
 */
package com.evmemex.uipattern

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.evmemex.jobs.R
import com.evmemex.rebar.ui.components.textfield.BasicTextField
import com.evmemex.validation.Validator
import com.evmemex.validation.rule.Rule

abstract class BaseValidationViewModel(private val rootView: View,
                                       private val validateInactiveView: Boolean,
                                       private val onGlobalValidationChanged: (Boolean) -> Unit,
                                       private val onAnyValidation: (validatedState: CommonValidationModel.ValidationState) -> Unit)
    : CommonValidationModel {

    /**
     * Built on first access. It is rebuilt in place when validateInputs is called with
     * reloadRules.
     */
    private val groupedRules: MutableMap<View, List<Rule<View>>> by lazy {
        val validators = findViewsWithValidator(rootView)
        return@lazy validators
    }

    /**
     * A view that has never been validated or was reset has no entry here. isValid therefore
     * reports it as valid.
     */
    private val validStatus = mutableMapOf<View, Boolean>()

    private var currentGlobalIsValid = true

    private val validationState = object : CommonValidationModel.ValidationState {
        override fun isValid(view: View): Boolean = validStatus[view] != false
    }

    init {
        findViewsWithValidator(rootView)
    }

    /**
     * Recursively iterate through children and build a map of views and their assigned rules
     */
    private fun findViewsWithValidator(root: View): MutableMap<View, List<Rule<View>>> {
        val ret = mutableMapOf<View, List<Rule<View>>>()
        if (root is ViewGroup) {
            (0 until root.childCount)
                    .map { root.getChildAt(it) }
                    .forEach { view ->
                        val validator = view.getTag(R.id.validator)
                        if (validator is Validator<*>) {
                            @Suppress("UNCHECKED_CAST")
                            ((validator as Validator<View>).rules?.invoke(view) as List<Rule<View>>?)?.let { rules -> ret.put(view, rules) }
                        }
                        // Recurses into every child, including tagged ones, so validators nested
                        // inside a tagged view are collected as well.
                        ret.putAll(findViewsWithValidator(view))
                    }

        }
        return ret
    }

    @SuppressLint("NewApi")
    override fun validateInputs(views: Array<View>, trackingInfo: Rule.TrackingInfo?, reloadRules: Boolean): Boolean {
        val checkIfViewHere = views.toSet()

        if (reloadRules) {
            groupedRules.clear()
            groupedRules.putAll(findViewsWithValidator(rootView))
        }

        var allViewsAreValid = true
        groupedRules.keys.forEach { view ->

            //Only continue if view should be included in query,
            //and it is shown or should not be ignored
            if ((checkIfViewHere.isEmpty() || checkIfViewHere.contains(view))
                    && (validateInactiveView || view.isShown)) {
                var isValid = true
                // Rules are evaluated in order, and none after the first failure is called.
                groupedRules[view]?.forEach { rule ->
                    if (isValid) isValid = rule.validate(trackingInfo)
                }
                validStatus[view] = isValid
                if (!isValid) allViewsAreValid = false
            }
        }
        updateStatusOnChanges()
        return allViewsAreValid
    }

    private fun updateStatusOnChanges() {
        // Overall validity covers results from earlier calls too. A view left invalid by a
        // previous query keeps this false.
        val allViewsAreValid = !validStatus.any { !it.value }
        if (allViewsAreValid != currentGlobalIsValid) onGlobalValidationChanged(allViewsAreValid)
        currentGlobalIsValid = allViewsAreValid
        onAnyValidation(validationState)
    }

    override fun resetValidation() {
        groupedRules.values.forEach { rulesCollection ->
            rulesCollection.forEach { it.reset() }
        }
        validStatus.clear()
        currentGlobalIsValid = true
        // Fires even when the overall state was already true.
        onGlobalValidationChanged(true)
        onAnyValidation(validationState)
    }

    fun resetValidationAfterError(view: View) {

        var v: View? = view
        // The inner EditText is used because that is the view looked up in validStatus and
        // groupedRules.
        if (view is BasicTextField)
            v = view.findViewById<TextInputLayout>(R.id.text_input_layout)?.editText

        // Acts only on a view that last failed validation. It resets that view's rules and marks
        // it valid, which may flip the overall state.
        if (v != null && validStatus[v] == false) {
            groupedRules[v]?.let { rules ->
                rules.forEach { it.reset() }
                validStatus[v!!] = true
                updateStatusOnChanges()
            }
        }
    }
}
