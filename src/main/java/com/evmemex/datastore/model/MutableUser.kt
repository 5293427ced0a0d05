/*
 * Pairs User with MutableEntity without adding members of its own.
 */
package com.evmemex.datastore.model

interface MutableUser : User, MutableEntity
