/*
 * Keeps RealmDocument's calculation as a private file-level property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument

private val prepareForUiQueryCalculation = RealmDocument::calculation
