/*
 * Shows a list of text inputs inside a RecyclerView held by this FrameLayout, with one row per
 * InputModel, each row having an image button at its end. updateData pushes a new list into an
 * RxDataAdapter. On the first call, or after a detach, it also subscribes to the adapter's bound
 * items, so each row's binding gets its model's fields, runs validation and may take focus. The
 * event methods turn row focus gains, text edits and button clicks into streams of the row's
 * model. The subscription is disposed in onDetachedFromWindow, so rows are bound again only once
 * updateData runs after a reattach.
 */
package com.evmemex.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.Ui
import com.evmemex.app.databinding.IncludeInputTextWithIconOnEndBinding
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.filterTrue
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MultiTextInputView<T: MultiTextInputView.InputModel>
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var recyclerView: RecyclerView = RecyclerView(context)
    private val inputLayout = R.layout.include_input_text_with_icon_on_end
    /**
     * Gives the adapter each row's identifier as its item id; a null element at the index throws
     * here.
     */
    private val itemIdMapping =
        { data: List<T?>, index: Int -> data[index]!!.identifier }
    private var adapter =
        RxDataAdapter<T, IncludeInputTextWithIconOnEndBinding>(
            inputLayout, onGetItemId = itemIdMapping
        )
    /**
     * Null means no binding subscription is live, which is what updateData checks before
     * subscribing.
     */
    private var adapterSubscription: Disposable? = null

    init {
        addView(recyclerView)
    }

    /**
     * Replaces the whole list and redraws every row. The controller is used both to attach the
     * adapter and to reach the activity for the keyboard.
     */
    fun updateData(controller: BaseController<*>, data: List<T>) {
        adapter.updateData(data)
        adapter.notifyDataSetChanged()

        // The subscription is made on the first call and again after a detach disposed it; attach
        // happens only once, as it sets the adapter. Rows are never bound by two subscriptions.
        if(adapterSubscription == null) {
            adapterSubscription = adapter.asObservable().subscribe { adapterItem ->
                adapterItem.updateBinding {
                    @Suppress("UNCHECKED_CAST")
                    val item = adapterItem.item as InputModel

                    hint = item.hint
                    text = item.value
                    inputType = item.inputType
                    validator = item.inputValidator
                    imageButtonEnabled = item.showButton
                    imageRes = item.imageResourceId
                    imageTint = item.imageTint
                    // Flushes the bindings now, so editText already holds the new text before the
                    // validators read it.
                    executePendingBindings()

                    // Runs the validation rules until the first one fails.
                    item.inputValidator.rules(editText).all { it.validate() }

                    if (item.shouldFocus) {
                        // Matching is by identifier, so with three rows all marked shouldFocus,
                        // only the third takes focus.
                        val lastItem = adapterItem.dataSet.lastOrNull()
                        if ((lastItem as? InputModel)?.identifier == item.identifier) {
                            // Only request focus on the last item
                            editText.requestFocus()
                            // After half a second the keyboard is shown, and only if the
                            // controller still has an activity.
                            Ui.post(500L) {
                                controller.activity?.let { MikezKeyboardUtil.showKeyboard(it, editText) }
                            }
                        }
                    }
                }
            }
            if (recyclerView.adapter == null) adapter.attach(controller, recyclerView)
        }
    }

    /**
     * Ignores the direction and rect and always hands focus to the first row's field.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return requestFirstInputFocus()
    }

    fun requestFirstInputFocus(): Boolean {
        // With no rows laid out yet, focus is not taken and false is returned.
        return if (recyclerView.childCount > 0) {
            DataBindingUtil.findBinding<IncludeInputTextWithIconOnEndBinding>(
                recyclerView.getChildAt(0))?.editText?.requestFocus() ?: false
        } else false
    }

    /**
     * filterTrue keeps only focus gains, so losing focus emits nothing.
     */
    fun onInputFocused(): Observable<T> {
        return adapter
            .eventsWithItem { holder ->
                holder.dataBinding.editText.focusChanges().filterTrue().map { holder.item as T }
            }
            .map { it.second }
    }

    fun onInputUpdated(): Observable<T> {
        return adapter
            .eventsWithItem { holder ->
                holder.dataBinding.editText.textChangesDatabinding().map {
                    // Writes the typed text back into the model, so a later rebind shows what the
                    // user entered.
                    holder.item.value = it
                    @Suppress("UNCHECKED_CAST")
                    holder.item as T
                }
            }
            .map { it.second }
    }

    fun onButtonClicks(): Observable<T> {
        return adapter
            .eventsWithItem { holder ->
                holder.dataBinding.button.clicks().map { holder.item as T }
            }
            .map { it.second }
    }

    interface InputModel {
        val identifier: Long
        val hint: String
        var value: String
        val imageResourceId: Int
        val imageTint: Int
        val inputType: Int
        val inputValidator: EditTextValidator
        val showButton: Boolean
        val shouldFocus: Boolean
    }

    /**
     * Disposing here and resetting to null lets the next updateData subscribe afresh.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapterSubscription?.dispose()
        adapterSubscription = null
    }
}
