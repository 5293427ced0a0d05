/*
 * Provides two item-id functions for adapters: one hashes an entity's _id, the other uses the list
 * position.
 */
package com.evmemex.widget

import com.evmemex.datastore.model.Entity

val daoGetItemId: (List<Any?>, Int) -> Long = { data, i -> (data[i] as Entity).adapterItemId }
val positionalItemId: (List<Any?>, Int) -> Long = { data, i -> i.toLong() }
val Entity.adapterItemId: Long
    get() = _id.hashCode().toLong()
