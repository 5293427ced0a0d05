/*
 * Combines a description, already-held tokens and newly received tokens into one triple, in that
 * order.
 */
package com.evmemex.helpcenter

import io.reactivex.functions.Function

import kotlin.Triple

class TokensTriple(private val desc: String, private val tokens: List<String>): Function<List<String>, Triple<String, List<String>, List<String>>> {
  override fun apply(incomingTokens: List<String>) = Triple(desc, tokens, incomingTokens)
}
