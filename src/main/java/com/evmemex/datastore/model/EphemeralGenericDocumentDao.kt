/*
 * Joins the generic document DAO contract with EphemeralDao for any document type.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

interface EphemeralGenericDocumentDao<E : Document, ME : MutableDocument> : GenericDocumentDao<E, ME>, EphemeralDao
