/*
 * Holds a property reference to RealmDocument's content field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument

internal val RealmGenericDocumentDaoAllForUISortingFieldsDocumentDateContent = RealmDocument::content
