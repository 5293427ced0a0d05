/*
 * Builds a RealmJson and takes the class from the reified type.
 */
package com.evmemex.datastore.realm

inline fun <reified T> realmJson(propertyName: String? = null) = RealmJson(T::class.java, propertyName)
