/*
 * Names a trackable element and supplies the function that writes its event fields.
 */
package com.evmemex.tracking

interface TrackingElement {

    val name: String
    val dataMapping: (MutableMap<String, Any>) -> Unit
}
