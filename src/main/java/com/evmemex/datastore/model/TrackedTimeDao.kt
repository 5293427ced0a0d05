/*
 * Tracked-time DAO that generates EphemeralTrackedTimeDao instances and adds no members of its
 * own.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDaoGenerator

interface TrackedTimeDao:
    GenericTimeDao<TrackedTime, MutableTrackedTime>,
    EphemeralDaoGenerator<EphemeralTrackedTimeDao>
