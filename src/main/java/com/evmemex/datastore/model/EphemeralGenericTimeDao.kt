/*
 * Combines the generic Time DAO contract with EphemeralDao and adds no members.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

interface EphemeralGenericTimeDao<E : Time, ME : MutableTime> : GenericTimeDao<E, ME>, EphemeralDao {
}
