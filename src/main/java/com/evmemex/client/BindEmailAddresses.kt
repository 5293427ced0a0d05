/*
 * Stores email inputs as one string: blank inputs are dropped, each remaining value is reformatted
 * by SplitEmailInputs, and the results are joined with comma-space.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableClient
import com.evmemex.widget.EmailInput

internal object BindEmailAddresses : Function2<MutableClient, List<EmailInput>, Unit> {

    override fun invoke(client: MutableClient, emailInputs: List<EmailInput>) {
        client.content.emailAddress = emailInputs
            .filter { it.value.isNotBlank() }
            .joinToString(", ", transform = SplitEmailInputs)
    }

}
