/*
 * Pairs each emitted Settings with the boolean captured at construction, so downstream code gets
 * both, and every emission from one instance carries the same boolean.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

internal class EditDocumentClientPresenterBind16(private val value: Boolean) : Function<com.evmemex.datastore.model.Settings, kotlin.Pair<kotlin.Boolean, com.evmemex.datastore.model.Settings>> {
    override fun apply(it: Settings): kotlin.Pair<kotlin.Boolean, com.evmemex.datastore.model.Settings> {
        return Pair(value, it)
    }

}
