/*
 * Keeps the latest app-version record in Realm, delegating the generic put, mutate and query
 * operations to the injected RealmDaoUtils. Both writes run as transaction calls and first read
 * the current record through latestInfo, a query call built with forQueryFirst.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.datastore.model.MutableAppVersion
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmAppVersion

class RealmAppVersionDao(
    private val realmDaoUtils: RealmDaoUtils<AppVersion, MutableAppVersion, RealmAppVersion>
) : RealmDaoUtils<AppVersion, MutableAppVersion, RealmAppVersion> by realmDaoUtils,
    AppVersionDao {

    override fun storeLatestInfo(newInfo: AppVersion): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // Stores the new info first when nothing is stored yet, then copies its fields over
            val key = latestInfo.sync().result?._id
                ?: put(newInfo).sync().let { newInfo._id }

            // The existing record keeps its own id, and lastSuggestShownMillis is never copied
            // from newInfo, so a stored timestamp survives a refresh.
            mutate(key) {
                status = newInfo.status
                image = newInfo.image
                title = newInfo.title
                message = newInfo.message
                footer = newInfo.footer
                actionLabel = newInfo.actionLabel
                actionUrl = newInfo.actionUrl
                learnMoreLabel = newInfo.learnMoreLabel
                learnMoreUrl = newInfo.learnMoreUrl
                deviceSupported = newInfo.deviceSupported
                // Clearing the timestamp whenever the status leaves SUGGEST_UPDATE means a later
                // suggestion is treated as never shown.
                if (newInfo.status != AppVersion.Status.SUGGEST_UPDATE) {
                    lastSuggestShownMillis = 0
                }
            }.sync()
        }

    override fun updateLastSuggestShownMillis(millis: Long): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // When no record is stored yet, the transaction writes nothing.
            latestInfo.sync().result?.let { currentInfo ->
                mutate(currentInfo._id) {
                    lastSuggestShownMillis = millis
                }.sync()
            }
        }

    override val latestInfo: QueryDaoCall<AppVersion>
        get() = RealmDaoCall.forQueryFirst(realmHelper, this) { this }

}
