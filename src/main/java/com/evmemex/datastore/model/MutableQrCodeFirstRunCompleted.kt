/*
 * Joins the read-only first-run marker with MutableEntity and adds no settable fields.
 */
package com.evmemex.datastore.model

interface MutableQrCodeFirstRunCompleted : MutableEntity, QrCodeFirstRunCompleted
