/*
 * Creates an entity E, letting a block set up its mutable ME form first.
 */
package com.evmemex.datastore.model

interface EntityCreator<E : Entity, ME : MutableEntity> {

    val initBlock: (ME) -> Unit

    fun newInstance(block: ME.() -> Unit = {}): E
}
