/*
 * Exposes a device identifier and whether the device is Samsung.
 */
package com.evmemex

interface Device {
    val isSamsung: Boolean
    val id: String
}
