/*
 * Checks whether an Account belongs to the details' owner by comparing user ids.
 */
@file:JvmName("AccountDetailsKt")

package com.evmemex.datastore.model

import android.accounts.Account
import com.evmemex.auth.userId

fun AccountDetails.isOwnerUser(user: Account): Boolean {
    return ownerUserId == user.userId
}
