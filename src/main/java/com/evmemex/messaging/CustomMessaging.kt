/*
 * Contract for a messaging component that sets itself up when register is called.
 */
package com.evmemex.messaging

interface CustomMessaging {

    fun register()
}
