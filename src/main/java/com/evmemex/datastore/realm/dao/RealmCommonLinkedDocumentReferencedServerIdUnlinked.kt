/*
 * Holds a property reference to referencedServerId on RealmCommonLinkedDocument under this name.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument

internal val RealmCommonLinkedDocumentReferencedServerIdUnlinked = RealmCommonLinkedDocument::referencedServerId
