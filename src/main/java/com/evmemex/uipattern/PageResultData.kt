/*
 * Declares one read-only string value for implementing types to supply.
 */
package com.evmemex.uipattern

interface PageResultData {
    val value: String
}
