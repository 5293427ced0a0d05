/*
 * Wraps an EmailDefaultValue in a DefaultValueChange command, passing the value through unchanged.
 */
package com.evmemex.document.email

private object DefaultValueChangeCommand :
        (EmailDefaultsWorkflow.EmailDefaultValue) -> InAppEmail.Command.DefaultValueChange {

    override fun invoke(defaultValue: EmailDefaultsWorkflow.EmailDefaultValue) =
            InAppEmail.Command.DefaultValueChange(defaultValue)
}
