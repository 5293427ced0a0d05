/*
 * Extension properties that keep per-account values as string user data in the AccountManager,
 * through the private get/set operators. Booleans are stored as "true"/"false" and read back as
 * false when absent. accountId, userId and userName throw for a real account whose value is
 * missing, but give "" for NO_ACCOUNT. The injector scope and tracking id are built on their first
 * read and written back, so later reads return the stored string.
 */
package com.evmemex.auth

import android.accounts.Account
import android.annotation.SuppressLint
import android.os.Bundle
import com.evmemex.encodeBase64ToString
import com.evmemex.md5
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.google.gson.Gson
import io.reactivex.Single

private const val USER_DATA_KEY_INJECTOR_CONTEXT_SCOPE = "injector_context_scope"
private const val USER_DATA_KEY_ACCOUNT_ID = "account_id"
private const val USER_DATA_KEY_ACCOUNT_NAME = "account_name"
private const val USER_DATA_KEY_USER_ID = "user_id"
private const val USER_DATA_KEY_USER_NAME = "user_name"
private const val USER_DATA_KEY_ACTIVE = "active"
private const val USER_DATA_KEY_NEEDS_LOGIN = "needs_login"
private const val USER_DATA_KEY_TRACKING_ID = "tracking_id"
private const val USER_DATA_KEY_SWITCHED_DURING_ONBOARDING = "switchedDuringOnboarding"
private const val USER_DATA_KEY_V1_AUTH_TOKEN = "v1_auth_token"
private const val USER_DATA_KEY_V1_MIGRATION_DATA = "v1_migration_data"

@SuppressLint("MissingPermission")
private operator fun Account.get(key: String): String? = AccountManagerHelper.ACCOUNT_MANAGER.getUserData(this, key)

/**
 * Passing null as the value clears the key in the AccountManager, which clearV1MigrationData
 * relies on.
 */
@SuppressLint("MissingPermission")
private operator fun Account.set(key: String, value: String?) =
    AccountManagerHelper.ACCOUNT_MANAGER.setUserData(this, key, value)

/**
 * Uses the same keys the properties read, and stores the booleans as strings so the toBoolean
 * getters can parse them.
 */
fun makeAccountBundle(accountId: String, accountName: String, userId: String, userName: String,
                      active: Boolean, switchedDuringOnboarding: Boolean): Bundle {
    return Bundle().apply {
        putString(USER_DATA_KEY_ACCOUNT_ID, accountId)
        putString(USER_DATA_KEY_ACCOUNT_NAME, accountName)
        putString(USER_DATA_KEY_USER_ID, userId)
        putString(USER_DATA_KEY_USER_NAME, userName)
        putString(USER_DATA_KEY_ACTIVE, active.toString())
        putString(USER_DATA_KEY_SWITCHED_DURING_ONBOARDING, switchedDuringOnboarding.toString())
    }
}

/**
 * Null or "" throws IllegalStateException for a real account. For NO_ACCOUNT, null becomes "" and
 * "" is returned unchanged.
 */
private fun String?.orThrowIfValidAccount(account: Account): String = when {
    (this == null || this.isEmpty()) && account != AccountManagerHelper.NO_ACCOUNT ->
        throw IllegalStateException("Value should not be null :/")

    else -> this ?: ""
}

/**
 * NO_ACCOUNT gets a fixed scope without touching the AccountManager.
 */
val Account.injectorContextScope: String?
    get() = when {
        this == AccountManagerHelper.NO_ACCOUNT -> "no_account"

        else ->
            get(USER_DATA_KEY_INJECTOR_CONTEXT_SCOPE).let {
                if (it == null || it.isEmpty()) {
                    // Building the scope reads userId and accountId, so it throws if either is
                    // missing on a real account.
                    val injectorContextScope = "${userId}_$accountId".encodeBase64ToString(3)
                    set(USER_DATA_KEY_INJECTOR_CONTEXT_SCOPE, injectorContextScope)
                    injectorContextScope
                } else it
            }
    }

/**
 * toBoolean returns true only for "true" in any letter case; any other stored text reads as false.
 */
var Account.active: Boolean
    get() = get(USER_DATA_KEY_ACTIVE)?.toBoolean() ?: false
    set(value) = set(USER_DATA_KEY_ACTIVE, value.toString())

val Account.accountId: String
    get() = get(USER_DATA_KEY_ACCOUNT_ID).orThrowIfValidAccount(this)

/**
 * Unlike accountId and userId, a missing name reads as "" and never throws.
 */
var Account.accountName: String
    get() = get(USER_DATA_KEY_ACCOUNT_NAME) ?: ""
    set(value) = set(USER_DATA_KEY_ACCOUNT_NAME, value)

val Account.userId: String
    get() = get(USER_DATA_KEY_USER_ID).orThrowIfValidAccount(this)

var Account.userName: String
    get() = get(USER_DATA_KEY_USER_NAME).orThrowIfValidAccount(this)
    set(value) = set(USER_DATA_KEY_USER_NAME, value)

/**
 * False for NO_ACCOUNT whatever flag it holds, and false for any account flagged as needing login.
 */
val Account.isLoggedIn: Boolean
    get() = this != AccountManagerHelper.NO_ACCOUNT && !needsLogin

var Account.needsLogin: Boolean
    get() = this[USER_DATA_KEY_NEEDS_LOGIN]?.toBoolean() ?: false
    set(value) = set(USER_DATA_KEY_NEEDS_LOGIN, value.toString())

val Account.trackingId: String
    get() = USER_DATA_KEY_TRACKING_ID.let { key ->
        get(key).let {
            // Joins the md5 of userId and the md5 of accountId with a hyphen and stores the
            // result, so later reads skip the hashing.
            if (it == null || it.isEmpty()) "${userId.md5()}-${accountId.md5()}"
                .also { set(key, it) }
            else it
        }
    }

var Account.switchedDuringOnboarding: Boolean
    get() = get(USER_DATA_KEY_SWITCHED_DURING_ONBOARDING)?.toBoolean() ?: false
    set(value) = set(USER_DATA_KEY_SWITCHED_DURING_ONBOARDING, value.toString())

/**
 * NO_ACCOUNT yields null without asking AccountManagerHelper.
 */
fun Account.getAuthToken(): String? =
    this.takeIf { it != AccountManagerHelper.NO_ACCOUNT }?.let { AccountManagerHelper.getAuthToken(this) }

/**
 * Does nothing and returns null when the account has no token.
 */
fun Account.invalidateAuthToken() =
    this.getAuthToken()?.let { AccountManagerHelper.invalidateAuthToken(it) }

/**
 * The refresh token is stored as the account's password.
 */
@get:SuppressLint("MissingPermission")
val Account.refreshToken: String?
    get() = AccountManagerHelper.ACCOUNT_MANAGER.getPassword(this)

private const val USER_DATA_KEY_DEMO = "demo"

/**
 * Set for the account made by "try a demo"; a missing value reads as false.
 */
var Account.demo: Boolean
    get() = get(USER_DATA_KEY_DEMO)?.toBoolean() ?: false
    set(value) = set(USER_DATA_KEY_DEMO, value.toString())

val Account.isDemo: Boolean
    get() = demo

/**
 * The token of the account's first-generation login, kept until the account is migrated.
 */
var Account.v1AuthToken: String?
    get() = get(USER_DATA_KEY_V1_AUTH_TOKEN)
    /**
     * The JVM name keeps this setter from clashing with the setV1AuthToken function below, which
     * would otherwise compile to the same signature.
     */
    @JvmName("putV1AuthToken") set(value) = set(USER_DATA_KEY_V1_AUTH_TOKEN, value)

fun Account.setV1AuthToken(token: String?) {
    v1AuthToken = token
}

/**
 * The account's first-generation migration data, kept as JSON in the user data; empty when none
 * is kept. Read when subscribed.
 */
val Account.v1MigrationData: Single<Optional<MigrationData>>
    get() = Single.fromCallable {
        get(USER_DATA_KEY_V1_MIGRATION_DATA)?.let { Gson().fromJson(it, MigrationData::class.java) }.toOptional()
    }

/**
 * Once cleared, v1MigrationData emits an empty Optional.
 */
fun Account.clearV1MigrationData() = set(USER_DATA_KEY_V1_MIGRATION_DATA, null)
