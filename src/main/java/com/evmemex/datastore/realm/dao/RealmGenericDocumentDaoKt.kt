package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentHeader
import com.evmemex.datastore.realm.equalTo
import io.realm.RealmQuery

// Keeps documents whose header.type equals the given type.
fun RealmQuery<RealmDocument>.filterDocumentType(documentType: DocumentType?): RealmQuery<RealmDocument> = if (documentType == null) this else
        equalTo(*arrayOf(RealmDocument::header, RealmDocumentHeader::type), value = documentType)
