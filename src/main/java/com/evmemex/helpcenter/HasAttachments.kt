/*
 * Passes only non-empty attachment sets and filters out empty ones.
 */
package com.evmemex.helpcenter

import io.reactivex.functions.Predicate

object HasAttachments : Predicate<Set<String>> {
  override fun test(attachments: Set<String>) = attachments.isNotEmpty()
}
