/*
 * Property reference to the settings field of RealmDocumentContent, as a shared path segment.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContent

internal val sortingContentSettings = RealmDocumentContent::settings
