/*
 * Joins the read-only recurring invoice with MutableEntity and adds no settable fields.
 */
package com.evmemex.datastore.model

interface MutableRecurringInvoice: MutableEntity, RecurringInvoice
