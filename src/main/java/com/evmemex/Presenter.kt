/*
 * Defines a presenter that is bound to a view model along with a CompositeDisposable for its
 * subscriptions. Its create and destroy hooks do nothing unless overridden. Saving and restoring
 * state is passed on only when the presenter also implements StatefulPresenter.
 */
package com.evmemex

import android.os.Bundle
import com.evmemex.controller.StatefulPresenter
import io.reactivex.disposables.CompositeDisposable

interface Presenter<in VM : ViewModel> {

    fun bind(viewModel: VM, subs: CompositeDisposable)

    fun onCreate() {

    }

    fun onDestroy() {

    }

    fun onSaveInstanceState(out: Bundle) {
        if (this is StatefulPresenter<*>) {
            handleSaveInstance(out)
        }
    }

    fun onRestoreInstanceState(inState: Bundle) {
        if (this is StatefulPresenter<*>) {
            handleRestoreInstance(inState)
        }
    }

    companion object {
        /**
         * Because VM is contravariant, this Presenter<ViewModel> can stand in for a presenter of
         * any view model type, and it binds nothing.
         */
        val EMPTY = object : Presenter<ViewModel> {
            override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {}
        }
    }
}
