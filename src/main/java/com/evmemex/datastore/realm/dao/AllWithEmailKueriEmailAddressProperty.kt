/*
 * Holds the RealmClientContent emailAddress reference, the second step of the path used by
 * AllWithEmailKueriFilter.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClientContent

internal val allWithEmailKueriEmailAddressProperty = RealmClientContent::emailAddress
