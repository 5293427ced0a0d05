/*
 * A save step. A duplicate name shows the duplication dialog, and DuplicateDialogResult turns its
 * answer into false. Otherwise true is emitted at once.
 */
package com.evmemex.client

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class SaveDuplicateCheck(private val viewModel: EditClient.ViewModel) : (Boolean) -> ObservableSource<out Boolean> {
    override fun invoke(duplicateName: Boolean): ObservableSource<out Boolean> =
            if (duplicateName) {
                viewModel.showClientDuplicationDialog().map(DuplicateDialogResult)
            } else {
                Observable.just(true)
            }

}
