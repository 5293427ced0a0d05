/*
 * Shows the loading state on the view model each time it is invoked and ignores the disposable it
 * receives.
 */
package com.evmemex.document.actions

import io.reactivex.disposables.Disposable
import kotlin.Unit

class DocumentActionsPresenterBindShowLoading(private val viewModel: DocumentActionsViewModel) : (Disposable?) -> Unit {
        override fun invoke(disposable: Disposable?) {
            viewModel.showLoading()
        }
    }
