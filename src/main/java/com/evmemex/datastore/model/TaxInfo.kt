/*
 * Read-only tax summary with an optional single rate beside the rate list.
 */
package com.evmemex.datastore.model

interface TaxInfo {
    val id: String
    val serverId: String?
    val name: String
    val rates: List<Double>
    val rate: Double?

    val isWithholding: Boolean
}
