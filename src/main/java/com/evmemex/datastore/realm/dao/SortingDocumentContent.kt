/*
 * Property reference to the content field of RealmDocument, as a shared path segment.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument

internal val sortingDocumentContent = RealmDocument::content
