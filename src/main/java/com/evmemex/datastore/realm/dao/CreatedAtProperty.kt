/*
 * Package-level property reference to RealmJobsData's createdAt, kept for reuse.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmJobsData

internal val createdAtProperty = RealmJobsData::createdAt
