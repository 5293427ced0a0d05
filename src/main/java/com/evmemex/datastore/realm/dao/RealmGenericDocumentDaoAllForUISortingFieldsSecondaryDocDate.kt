/*
 * Holds a property reference to RealmDocumentContent's docDate field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContent

internal val RealmGenericDocumentDaoAllForUISortingFieldsSecondaryDocDate = RealmDocumentContent::docDate
