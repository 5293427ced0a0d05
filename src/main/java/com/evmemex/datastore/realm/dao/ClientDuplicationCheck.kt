/*
 * Checks, against an open Realm, whether a client other than the given id already has the same
 * billing name, contact name and email address. Each condition is added in turn to the one query
 * from the DAO's creator, and then the matches are counted.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.notEqualTo
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.isNull
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmClientContent
import io.realm.Realm

internal class ClientDuplicationCheck(
    private val dao: RealmClientDao,
    private val id: String,
    private val billingName: String,
    private val contactName: String?,
    private val emailAddress: String?
) : (Realm) -> Boolean {

    // True if another client has the same billing name, contact name and email address
    override fun invoke(realm: Realm) = with(dao.queryCreator(realm)) {
        // Leaves out the client being checked, so a client never counts as a duplicate of itself.
        notEqualTo(RealmClient::_id, value = id)
        equalTo(RealmClient::content, RealmClientContent::billingName, value = billingName)

        // A null contact name matches only clients with a null contact name. Because also returns
        // its non-null value, isNull runs only when the value is null.
        contactName?.also {
            equalTo(RealmClient::content, RealmClientContent::contactName, value = it)
        } ?: isNull(RealmClient::content, RealmClientContent::contactName)

        emailAddress?.also {
            equalTo(RealmClient::content, RealmClientContent::emailAddress, value = it)
        } ?: isNull(RealmClient::content, RealmClientContent::emailAddress)

        return@with count() > 0
    }
}
