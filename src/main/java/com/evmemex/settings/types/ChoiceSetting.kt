/*
 * A settings row that shows the label of the current option and, when tapped, lets the user pick
 * another option from a choice dialog. Each click runs preselectionFunc, then passes through
 * filterTrue and postSelection before the dialog over options opens. A dialog result is emitted as
 * a deferred action that calls updateFunc, so the caller decides when to apply it.
 */
package com.evmemex.settings.types

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.showChoiceDialog
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.Observer

open class ChoiceSetting<T: Any>(
    override val title: CharSequence,
    private val options: Map<T,CharSequence>,
    selectedOption:T?,
    unselectedValue: CharSequence? = null,
    unknownValue: CharSequence? = null,
    override val summary: CharSequence? = null,
    override val summaryLines: Int = 1,
    override val isDisabled: Boolean = false,
    private val dialogTitle: CharSequence? = null,
    val preselectionFunc: () -> Observable<Boolean> = { Observable.just(true) },
    private val postSelection: () -> Unit = {},
    private val onShow: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    val updateFunc: (T) -> Unit
): Setting {
    override val layoutId = R.layout.list_item_setting

    // For example, a selected key found in options shows its label, a key missing from options
    // shows unknownValue, and null shows unselectedValue.
    override val value: CharSequence? = if (selectedOption != null) options[selectedOption] ?: unknownValue else unselectedValue

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
        if (isDisabled) {
            // A disabled row emits nothing, so clicks never open the dialog.
            Observable.empty()
        } else {
            // switchMap drops a pending preselection or dialog result when a newer click arrives.
            binding.root.clicks()
                .switchMap { preselectionFunc() }
                .filterTrue()
                .doOnNext { postSelection() }
                .switchMap {
                    showDialog(binding.root.context)
                        .doOnSubscribe { onShow() }
                        .switchIfEmpty(
                            object : Observable<T>() {
                                override fun subscribeActual(observer: Observer<in T>) {
                                    onCancel()
                                    observer.onComplete()
                                }
                            })
                }
                .map { o -> { updateFunc(o) } }
        }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingBinding).apply {
            setSetting(this@ChoiceSetting)
            setLeftIcon(null)
        }
    }

    private fun showDialog(context: Context): Observable<T> {
        return context.showChoiceDialog(options, dialogTitle)
    }
}
