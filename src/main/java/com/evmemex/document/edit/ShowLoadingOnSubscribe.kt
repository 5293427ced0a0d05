/*
 * Broadcasts a show-loading event on the shared loading bus at subscription, and ignores the
 * disposable.
 */
package com.evmemex.document.edit

import com.evmemex.rx.Bus

import io.reactivex.disposables.Disposable

internal object ShowLoadingOnSubscribe : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        Bus.Loading.send(Bus.Loading.Event.ShowLoading)
    }
}
