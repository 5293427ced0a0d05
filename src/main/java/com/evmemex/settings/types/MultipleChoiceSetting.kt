/*
 * Shows a setting row that opens a multi-choice dialog when clicked. The dialog starts from the
 * current values, and confirming it emits an action that applies the chosen set. Each click runs
 * postSelection first, then switchMap shows a new dialog, so a later click disposes the earlier
 * dialog. checkedItems is shared by showDialog and the checkbox listener, and it is reset each
 * time a dialog opens.
 */
package com.evmemex.settings.types

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.dialog.createRxAlertDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.ObservableSource

class MultipleChoiceSetting<T>(
    override val title: CharSequence?,
    options: Map<T, CharSequence>,
    val values: List<T>,
    transformer: T.() -> CharSequence,
    override val summary: CharSequence? = null,
    override val isDisabled: Boolean = false,
    override val summaryLines: Int = 1,
    private val postSelection: () -> Unit = { },
    internal val onShow: () -> Unit = { },
    private val onCancel: () -> Unit = { },
    val updateFunc: (Set<T>) -> Unit
) : Setting {
    override val layoutId: Int = R.layout.list_item_setting

    internal val optionsList = options.toList()

    // With values [a, b] and a transformer giving "A" and "B", the joined result is "A, B"; empty
    // values give null.
    override val value: CharSequence? = if (values.isEmpty()) {
        null
    } else {
        values.joinToString(transform = transformer)
    }

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        if (isDisabled) {
            return Observable.empty()
        }

        return binding.root.clicks()
            .doOnNext { postSelection() }
            .switchMap {
                showDialog(binding.root.context)
                    .doOnSubscribe { onShow() }
                    .switchIfEmpty(ObservableSource {
                        onCancel()
                        it.onComplete()
                    })
            }
            .map { selected -> { updateFunc(selected) } }
    }

    internal val checkedItems = mutableSetOf<T>()

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingBinding).apply {
            setSetting(this@MultipleChoiceSetting)
        }
    }

    private fun showDialog(context: Context): Observable<Set<T>> {
        checkedItems.clear()
        // Seeding with the current values keeps untouched options selected when the user toggles
        // only some of them.
        checkedItems.addAll(values)

        return Observable.create<Set<T>> { emitter ->
            val dialog = context.createRxAlertDialog(emitter) {
                setMultiChoiceItems(
                    optionsList.map { it.second }.toTypedArray(),
                    optionsList.map { it.first in values }.toBooleanArray()
                ) { _, selected, isChecked ->
                    if (isChecked) {
                        checkedItems.add(optionsList[selected].first)
                    } else {
                        checkedItems.remove(optionsList[selected].first)
                    }
                }

                setPositiveButton(
                    StringInfo(R.string.settings_dialog_ok)
                ) { _, _ -> emitter.onNext(checkedItems) }
            }

            dialog.show()

            // Disposal, including switchMap moving to a newer click, dismisses the open dialog.
            emitter.setCancellable {
                dialog.dismiss()
            }
        }
    }
}
