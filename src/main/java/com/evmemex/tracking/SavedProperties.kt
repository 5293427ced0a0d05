package com.evmemex.tracking

internal class SavedProperties(private val previouslyExisted: Boolean) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Same key that OpenedProperties uses for the same flag.
        p1.put("previously_existed", previouslyExisted)
    }
}
