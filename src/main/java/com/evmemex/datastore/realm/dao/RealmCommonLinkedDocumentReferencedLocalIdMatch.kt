/*
 * Holds a property reference to referencedLocalId on RealmCommonLinkedDocument under this name.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument

internal val RealmCommonLinkedDocumentReferencedLocalIdMatch = RealmCommonLinkedDocument::referencedLocalId
