/*
 * Passes a contact number through unchanged, so the chosen number is the input.
 */
package com.evmemex.client

object ContactNumberChooser: Function1<String, String> {
    override fun invoke(number: String) = number
}
