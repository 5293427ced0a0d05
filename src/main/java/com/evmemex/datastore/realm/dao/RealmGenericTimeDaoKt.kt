/*
 * Adds two chainable filters to RealmQuery<RealmTime>, one by time type and one by text prefix.
 * Each returns the query unchanged when its argument is absent, so callers can apply both without
 * checking first.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.beginsWith
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmClientContent
import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import com.evmemex.datastore.realm.entity.RealmTimeHeader
import io.realm.Case
import io.realm.RealmQuery

/**
 * A null type adds no condition. Otherwise header.type must equal the given type, through the
 * equalTo helper that takes a chain of property references.
 */
fun RealmQuery<RealmTime>.filterTimeType(type: TimeType?): RealmQuery<RealmTime>
        = type?.let { equalTo(RealmTime::header, RealmTimeHeader::type, value = it) } ?: this

/**
 * Null or empty text adds no condition. Otherwise a grouped OR requires the client's billing name
 * or the notes to start with the text, ignoring case, so "ac" matches notes "Acme call". The group
 * keeps this OR apart from conditions chained before or after it.
 */
fun RealmQuery<RealmTime>.filterQuery(query: String?): RealmQuery<RealmTime>
        = query?.takeIf { it.isNotEmpty() }?.let { q ->
    beginGroup()
    .beginsWith(
            RealmTime::content,
            RealmTimeContent::billingClient,
            RealmTimeContentBillingClient::client,
            RealmClient::content,
            RealmClientContent::billingName,
            value = q,
            casing = Case.INSENSITIVE
    ).or().beginsWith(
            RealmTime::content,
            RealmTimeContent::notes,
            value = q,
            casing = Case.INSENSITIVE
    ).endGroup()
} ?: this
