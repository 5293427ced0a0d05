/*
 * Property reference to the currencyCode field of the preset settings, as a shared path segment.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings

internal val sortingSettingsCurrency = RealmDocumentPresetSettings::currencyCode
