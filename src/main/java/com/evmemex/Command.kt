/*
 * Marker interface with no members for implementations to provide.
 */
package com.evmemex

interface Command
