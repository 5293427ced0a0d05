/*
 * Keeps RealmDocumentCalculation's payments as a private file-level property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentCalculation

private val prepareForUiQueryPayments = RealmDocumentCalculation::payments
