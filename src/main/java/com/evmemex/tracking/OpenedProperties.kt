package com.evmemex.tracking

internal class OpenedProperties(private val previouslyExisted: Boolean) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Same key and flag as SavedProperties, so both events report it alike.
        p1.put("previously_existed", previouslyExisted)
    }
}
