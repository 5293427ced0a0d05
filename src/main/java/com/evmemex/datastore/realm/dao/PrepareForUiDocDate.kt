/*
 * Keeps RealmDocumentContent's docDate as a private file-level property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContent

private val prepareForUiDocDate = RealmDocumentContent::docDate
