/*
 * Derives display and permission values from a quota. Its Name comes from matching _name against
 * each key, or null when nothing matches.
 */
@file:JvmName("QuotaKt")

package com.evmemex.datastore.model

import com.evmemex.StringInfo
import com.evmemex.datastore.R

val Quota.name: Quota.Name?
    get() = Quota.Name.values().firstOrNull { it.key == _name }

val Quota.isUnlimited: Boolean
    get() = limit == Quota.UNLIMITED

/**
 * A null quota and a canCreate of false both give false.
 */
fun Quota?.isAllowed(): Boolean = this?.canCreate == true

/**
 * Unlimited is checked first; unknown names give an empty string.
 */
val Quota.remainingQuotaString: CharSequence
    get() = if (isUnlimited) {
        StringInfo(R.string.settings_subscription_unlimited)
    } else if (name != null) {
        StringInfo(name!!.quotaDisplayRes, used, remaining, limit)
    } else {
        ""
    }

val Quota.nameString: CharSequence
    get() {
        return if (name != null) {
            StringInfo(name!!.nameRes)
        } else ""
    }
