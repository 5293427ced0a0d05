package com.evmemex.tracking

internal class RadioTappedProperties(private val identifier: String) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Takes a plain String, unlike the identifiers wrapped in InputIdentifier types.
        p1.put("radio_identifier", identifier)
    }
}
