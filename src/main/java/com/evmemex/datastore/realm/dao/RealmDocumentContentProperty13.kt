/*
 * Property reference to the content of a RealmDocument, with the entity type RealmDocumentContent
 * named in its getter signature.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmDocumentContentProperty13 : MutablePropertyReference1Impl(RealmDocument::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmDocumentContent;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmDocument).content
    }

    /**
     * A receiver that is not a RealmDocument, or a value that is null or not a
     * RealmDocumentContent, makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmDocument).content = value as RealmDocumentContent
    }

}
