/*
 * Lets a type expose the value it is filtered by, covariantly.
 */
package com.evmemex.datastore.model

interface Filterable<out T> {
    fun getFilterableComponent(): T
}
