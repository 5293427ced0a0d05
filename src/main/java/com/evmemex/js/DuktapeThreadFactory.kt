/*
 * Creates a fresh DuktapeThread named by name on every invocation.
 */
package com.evmemex.js

private class DuktapeThreadFactory(private val name: String) : () -> DuktapeThread {
    override fun invoke(): DuktapeThread = DuktapeThread(name)
}
