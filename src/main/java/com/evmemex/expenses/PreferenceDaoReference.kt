/*
 * Subclasses Kodein's TypeReference so that its type carries PreferenceDao.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao

class PreferenceDaoReference : TypeReference<PreferenceDao>()
