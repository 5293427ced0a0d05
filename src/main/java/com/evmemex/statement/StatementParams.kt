/*
 * Holds a statement's date range and a flag that limits it to unpaid invoices.
 */
package com.evmemex.statement

import java.io.Serializable
import java.util.Date

data class StatementParams(
    val from: Date,
    val to: Date,
    val onlyUnpaidInvoices: Boolean
) : Serializable
