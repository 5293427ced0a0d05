/*
 * Pairs collected upload tokens with a fixed description, as AttachmentUploads does.
 */
package com.evmemex.helpcenter

import io.reactivex.functions.Function

import kotlin.Pair

class PairWithDescription(private val desc: String): Function<List<String>, Pair<String, List<String>>> {
  override fun apply(uploads: List<String>) = desc to uploads
}
