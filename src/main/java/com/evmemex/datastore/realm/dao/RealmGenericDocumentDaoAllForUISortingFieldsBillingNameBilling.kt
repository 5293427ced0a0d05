/*
 * Holds a property reference to RealmDocumentContent's billing field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContent

internal val RealmGenericDocumentDaoAllForUISortingFieldsBillingNameBilling = RealmDocumentContent::billing
