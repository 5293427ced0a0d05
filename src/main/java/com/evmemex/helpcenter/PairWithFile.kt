/*
 * Tags a confirmation answer with the file it refers to, file first.
 */
package com.evmemex.helpcenter

import com.evmemex.datastore.model.File

import io.reactivex.functions.Function

import kotlin.Pair

class PairWithFile(private val file: File): Function<Boolean, Pair<File, Boolean>> {
  override fun apply(confirmed: Boolean) = file to confirmed
}
