/*
 * Exposes the referencedServerId property of RealmCommonLinkedDocument as a property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument

internal val RealmCommonLinkedDocumentReferencedServerId = RealmCommonLinkedDocument::referencedServerId
