package com.evmemex.uipattern

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.bindViewHolders
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Binds a list's view holders together with the extra streams each row reads from its extras.
 */
abstract class BaseListPresenter<T> {

    /**
     * Each stream's latest value is put in the row's extras under its key.
     */
    open fun extraBinding(): List<Pair<Observable<*>, String>> = emptyList()

    fun <D, B : ViewDataBinding> bindViewHolders(viewModel: AdapterViewModel<D, B>): Disposable =
        CompositeDisposable().also { viewModel.bindViewHolders(it, *extraBinding().toTypedArray()) }
}
