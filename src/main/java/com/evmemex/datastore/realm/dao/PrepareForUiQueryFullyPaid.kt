/*
 * Keeps RealmDocumentCalculationPayments' isFullyPaid as a private property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments

private val prepareForUiQueryFullyPaid = RealmDocumentCalculationPayments::isFullyPaid
