/*
 * Pairs a client name with a count; ClientHeroHeaderMap keys these by clientName.
 */
package com.evmemex.datastore.model

data class ClientHeroHeader(val clientName: String, val count: Int)
