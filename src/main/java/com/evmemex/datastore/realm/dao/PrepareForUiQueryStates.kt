/*
 * Keeps RealmDocument's states as a private file-level property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument

private val prepareForUiQueryStates = RealmDocument::states
