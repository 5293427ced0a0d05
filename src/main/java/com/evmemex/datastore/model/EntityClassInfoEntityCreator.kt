package com.evmemex.datastore.model

import com.evmemex.datastore.EntityClassInfo
import kotlin.reflect.KClass

/**
 * Creates instances through EntityClassInfo for the given class.
 */
open class EntityClassInfoEntityCreator<E : Entity, ME : MutableEntity>(private val klass: KClass<E>) :
    EntityCreator<E, ME> {

    /**
     * No-op here. newInstance never applies it.
     */
    override val initBlock: (ME) -> Unit = {}

    /**
     * Unchecked casts: the created object must implement both ME and E, otherwise the failure
     * shows up where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newInstance(block: ((ME) -> Unit)?): E {
        val entity = EntityClassInfo.from(klass.java).newInstance()
        // A null block returns the entity untouched.
        if (block != null) {
            block(entity as ME)
        }
        return entity as E
    }
}
