package com.evmemex.datastore.model

/**
 * Types that are not documents but can still be emailed, such as statements.
 */
enum class NonDocumentType : Emailable {
    /**
     * The only constant; further emailable non-document kinds go here.
     */
    STATEMENT
}
