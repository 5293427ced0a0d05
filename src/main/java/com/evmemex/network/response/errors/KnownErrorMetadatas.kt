/*
 * Finds the metadata class for an error code, using a table built once from the sealed subclasses'
 * KnownErrorCode annotations.
 */
package com.evmemex.network.response.errors

object KnownErrorMetadatas {

    /**
     * Subclasses without the annotation are skipped; if two share a code, toMap keeps the later
     * one.
     */
    private val mapping: Map<Int, Class<out KnownErrorMetadata>> by lazy {
        KnownErrorMetadata::class.sealedSubclasses
            .mapNotNull { metadataClass ->
                metadataClass.annotations
                    .filterIsInstance<KnownErrorCode>()
                    .firstOrNull()
                    ?.let { errorCode -> errorCode.value to metadataClass.java }
            }
            .toMap()
    }

    /**
     * Returns null for codes with no registered class.
     */
    operator fun get(code: Int): Class<out KnownErrorMetadata>? = mapping[code]
}
