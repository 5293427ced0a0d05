/*
 * Lets an entity report the Class of its immutable interface.
 */
package com.evmemex.datastore.model

interface EntityInterfaceProvider {
    val immutableInterface: Class<out Entity>
}
