/*
 * Stores a page name paired with a destination deep link as a Realm model behind MutablePageCta.
 * Each field has a realmGet$/realmSet$ pair over the Kotlin property. The init block injects the
 * proxy context for a RealmObjectProxy, then sets both strings to empty through the setters.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePageCta
import com.evmemex.datastore.model.PageCta
import io.realm.RealmModel
import io.realm.com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class RealmPageCta : RealmModel,
        com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxyInterface,
        MutablePageCta {

    override lateinit var _id: String

    /**
     * Declared lateinit with no initializer; the init block gives it and destinationDeepLink an
     * empty string, which leaves _id as the only field that can be read while unset.
     */
    override lateinit var pageName: String

    override lateinit var destinationDeepLink: String

    override val immutableInterface: Class<out Entity> get() {
        return PageCta::class.java
    }


    override fun `realmGet$_id`(): String? {
        return _id
    }

    override fun `realmGet$destinationDeepLink`(): String? {
        return destinationDeepLink
    }

    override fun `realmGet$pageName`(): String? {
        return pageName
    }

    override fun `realmSet$_id`(value: String) {
        _id = value
    }

    override fun `realmSet$destinationDeepLink`(value: String) {
        destinationDeepLink = value
    }

    override fun `realmSet$pageName`(value: String) {
        pageName = value
    }

    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$pageName`("")
        `realmSet$destinationDeepLink`("")
    }
}
