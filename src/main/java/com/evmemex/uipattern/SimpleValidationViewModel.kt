/*
 * Runs validation over a data-binding layout by handing its root view to BaseValidationViewModel.
 * The flag defaults to false and both callbacks default to no-ops.
 */
package com.evmemex.uipattern

import androidx.databinding.ViewDataBinding

class SimpleValidationViewModel(
        dataBinding: ViewDataBinding,
        validateInactiveView: Boolean = false,
        onGlobalValidationChanged: (isValid: Boolean) -> Unit = {},
        onAnyValidation: (state: CommonValidationModel.ValidationState) -> Unit = {}
) : BaseValidationViewModel(dataBinding.root, validateInactiveView, onGlobalValidationChanged, onAnyValidation), ValidationViewModel
