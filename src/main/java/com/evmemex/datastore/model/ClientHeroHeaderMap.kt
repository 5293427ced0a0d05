/*
 * Looks up hero headers by client name: put stores by clientName, replacing any earlier header
 * with the same name, and get takes a CharSequence label.
 */
package com.evmemex.datastore.model

class ClientHeroHeaderMap {
    private val mapping = mutableMapOf<String, ClientHeroHeader>()

    fun put(clientHeroHeader: ClientHeroHeader) {
        mapping.put(clientHeroHeader.clientName, clientHeroHeader)
    }

    operator fun get(label: CharSequence) = mapping[label]

    fun hasHero(): Boolean {
        return mapping.isNotEmpty()
    }
}
