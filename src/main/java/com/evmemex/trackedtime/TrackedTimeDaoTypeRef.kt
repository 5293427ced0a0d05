/*
 * Type token capturing TrackedTimeDao for lookups through the DI container.
 */
package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.TrackedTimeDao

class TrackedTimeDaoTypeRef : TypeReference<TrackedTimeDao>()
