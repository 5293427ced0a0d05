/*
 * Starts an unfiltered Realm query over RealmSettings, which SettingsDaoDefinition passes to
 * generateBaseDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmSettings

import io.realm.Realm
import io.realm.RealmQuery

object RealmSettingsQuery : (Realm) -> RealmQuery<RealmSettings> {
    override fun invoke(realm: Realm): RealmQuery<RealmSettings> = realm.where(RealmSettings::class.java)
}
