/*
 * Empty marker interface that the writable Mutable* model interfaces extend.
 */
package com.evmemex.datastore.model

interface MutableEntity
