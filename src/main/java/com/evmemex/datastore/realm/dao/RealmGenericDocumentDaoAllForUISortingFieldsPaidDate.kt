/*
 * Holds a property reference to RealmDocumentStates's paidDate field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentStates

internal val RealmGenericDocumentDaoAllForUISortingFieldsPaidDate = RealmDocumentStates::paidDate
