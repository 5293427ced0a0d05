/*
 * Marks enum-like types that expose a string value.
 */
package com.evmemex.datastore.commons

interface EnumWithDefault {
    val value: String
}
