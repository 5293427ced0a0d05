/*
 * Filters save states down to those that report the document as saved.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Predicate

internal object IsSavedPredicate : Predicate<DocumentViewModels.SaveState> {

  override fun test(savedState: DocumentViewModels.SaveState): Boolean = savedState.isSaved
}
