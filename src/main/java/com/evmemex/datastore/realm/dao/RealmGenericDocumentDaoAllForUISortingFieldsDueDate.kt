/*
 * Holds a property reference to RealmDocumentStates's dueDate field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentStates

internal val RealmGenericDocumentDaoAllForUISortingFieldsDueDate = RealmDocumentStates::dueDate
