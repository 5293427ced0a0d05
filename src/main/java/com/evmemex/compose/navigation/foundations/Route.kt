/*
 * Gives route strings their own type so they aren't mixed up with other strings.
 */
package com.evmemex.compose.navigation.foundations

@JvmInline
value class Route(val value: String)
