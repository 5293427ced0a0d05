/*
 * Holds an account's owner user id, account id and owner email, and its companion delegates
 * creation to a class-info creator.
 */
package com.evmemex.datastore.model

interface AccountDetails : Entity {

    val ownerUserId: String
    val accountId: String
    val ownerEmail: String

    companion object : EntityCreator<AccountDetails, MutableAccountDetails> by EntityClassInfoEntityCreator(AccountDetails::class)
}
