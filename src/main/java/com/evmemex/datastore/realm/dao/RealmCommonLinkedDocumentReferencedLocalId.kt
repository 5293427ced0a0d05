/*
 * Exposes the referencedLocalId property of RealmCommonLinkedDocument as a property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument

internal val RealmCommonLinkedDocumentReferencedLocalId = RealmCommonLinkedDocument::referencedLocalId
