/*
 * Holds a property reference to RealmDocument's states field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument

internal val RealmGenericDocumentDaoAllForUISortingFieldsStates = RealmDocument::states
