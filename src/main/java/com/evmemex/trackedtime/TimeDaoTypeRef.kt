/*
 * Type token capturing TimeDao for lookups through the DI container.
 */
package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.TimeDao

class TimeDaoTypeRef : TypeReference<TimeDao>()
