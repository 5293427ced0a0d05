/*
 * Property reference to RealmClient.serverId that reads and writes the field through plain casts.
 * The constructor gets the owner class, the property name and the JVM getter signature, with 0 as
 * flags.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmClientServerIdProperty4 : MutablePropertyReference1Impl(RealmClient::class.java, "serverId", "getServerId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmClient).serverId
    }

    /**
     * Throws if the receiver is not a RealmClient or the value is null or not a String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmClient).serverId = value as String
    }

}
