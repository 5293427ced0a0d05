/*
 * Tags an input-list event with the input type's tracking name and, if one was given, the variant
 * key.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.InputType

internal class InputListMapping(
    private val inputType: InputType,
    private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["input_type"] = inputType.trackingName
        variantKey?.let { properties["variant_key"] = it }
    }

}
