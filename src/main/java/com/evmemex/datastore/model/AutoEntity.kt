package com.evmemex.datastore.model

/**
 * Marks an entity interface whose Realm class and class info follow its properties one to one.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class AutoEntity
