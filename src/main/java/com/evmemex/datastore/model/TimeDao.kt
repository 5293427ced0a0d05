/*
 * Time DAO built on GenericTimeDao that can create ephemeral DAOs, plus a boolean hasTimes query.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall

interface TimeDao:
    GenericTimeDao<Time, MutableTime>,
    EphemeralDaoGenerator<EphemeralTimeDao> {

    fun hasTimes(): QueryDaoCall<Boolean>
}
