/*
 * Keeps RealmDocumentStates' status as a private file-level property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentStates

private val prepareForUiQueryStatus = RealmDocumentStates::status
