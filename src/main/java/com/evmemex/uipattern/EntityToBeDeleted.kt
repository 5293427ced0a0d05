/*
 * Pairs a deletable entity with its optional list position, null by default.
 */
package com.evmemex.uipattern

import com.evmemex.datastore.model.DeletableEntity

data class EntityToBeDeleted(val entity: DeletableEntity, val listPosition: Int? = null)
