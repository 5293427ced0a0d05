/*
 * Adds lookups by name and a replace limited to quota canvases on top of the generic and
 * replaceable DAO operations for canvases. Each method returns a QueryDaoCall or
 * TransactionDaoCall rather than a plain value.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface CanvasDao : Dao<Canvas, MutableCanvas>, GenericReplaceableDao<Canvas> {
    fun getByName(name: String): QueryDaoCall<Canvas>

    fun hasName(name: String): QueryDaoCall<Boolean>

    fun replaceOnlyQuotaType(elements: List<Canvas>): TransactionDaoCall

    companion object {
        const val TYPE_QUOTA = "quota_reached"
    }
}
