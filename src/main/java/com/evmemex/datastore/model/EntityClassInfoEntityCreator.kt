package com.evmemex.datastore.model

import com.evmemex.datastore.EntityClassInfo
import kotlin.reflect.KClass

/**
 * Creates instances through EntityClassInfo for the given class.
 */
open class EntityClassInfoEntityCreator<E : Entity, ME : MutableEntity>(
    private val klass: KClass<E>,
    /**
     * Run by the class info's newInstance on each new entity; newInstance here does not apply it again.
     */
    override val initBlock: ME.() -> Unit = {}
) :
    EntityCreator<E, ME> {

    /**
     * Unchecked casts: the created object must implement both ME and E, otherwise the failure
     * shows up where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newInstance(block: ME.() -> Unit): E {
        val entity = EntityClassInfo.from(klass.java).newInstance()
        // A null block returns the entity untouched.
        if (block != null) {
            block(entity as ME)
        }
        return entity as E
    }
}
