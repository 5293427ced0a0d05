/*
 * Works like SimpleValidationViewModel but takes any root View directly instead of a binding. It
 * uses the same defaults for the flag and callbacks.
 */
package com.evmemex.uipattern

import android.view.View

class SimpleValidationViewModel2(
        rootView: View,
        validateInactiveView: Boolean = false,
        onGlobalValidationChanged: (isValid: Boolean) -> Unit = {},
        onAnyValidation: (state: CommonValidationModel.ValidationState) -> Unit = {}
) : BaseValidationViewModel(rootView, validateInactiveView, onGlobalValidationChanged, onAnyValidation), ValidationViewModel
