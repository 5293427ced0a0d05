/*
 * Asks the view model to confirm deleting a file and emits each answer paired with that file.
 */
package com.evmemex.helpcenter

import com.evmemex.datastore.model.File

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

class ConfirmAttachmentDeletion(private val viewModel: OpenTicket.ViewModel): Function<File, Observable<Pair<File, Boolean>>> {
  override fun apply(file: File) = viewModel.showDeleteAttachmentConfirmation().map(PairWithFile(file))
}
