package com.evmemex.uipattern

import com.evmemex.controller.BaseDataBindingController

/**
 * Validates the inputs of the controller's data-bound layout; onAnyValidation hears every result.
 */
class ValidationViewModelDelegate(
    controller: BaseDataBindingController<*, *>,
    onAnyValidation: (state: CommonValidationModel.ValidationState) -> Unit = {}
) : ValidationViewModel by SimpleValidationViewModel(controller.dataBinding, onAnyValidation = onAnyValidation)
