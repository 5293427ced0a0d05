package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

/**
 * @see [DocumentDao]
 */
interface EphemeralDocumentDao : DocumentDao, EphemeralDao,
    EphemeralGenericDocumentDao<Document, MutableDocument>
