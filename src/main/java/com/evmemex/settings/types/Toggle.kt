/*
 * Builds a switch-backed settings row that turns user input into deferred update actions.
 * asObservable merges row taps, mapped to the opposite of the current checked value, with
 * normalized and debounced switch changes. Each event runs postSelection, then yields a closure
 * that calls updateFunc. bindUi hands this object, the highlighted feature and the badge flag to
 * the data binding.
 */
package com.evmemex.settings.types

import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingToggleBinding
import com.evmemex.datastore.model.Feature
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.debounceToUi
import com.evmemex.widget.normalizeCheckedChanges
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

open class Toggle(
    override val title: CharSequence,
    val checked: Boolean,
    override val summary: CharSequence? = null,
    override val summaryLines: Int = 2,
    override val isDisabled: Boolean = false,
    val highlightedFeature: Feature.Name<*>? = null,
    private val newBadge: Boolean? = null,
    private val debounceInterval: Long = 0,
    private val postSelection: () -> Unit = {},
    val toggleDisabled: Boolean = isDisabled,
    val updateFunc: (Boolean) -> Unit
) : Setting, NoDecoration {
    override var skipDecorationAfter: Boolean = false
    override val value: CharSequence? = null
    override val layoutId = R.layout.list_item_setting_toggle

    // postSelection runs as soon as an event arrives, but updateFunc runs only when a subscriber
    // invokes the returned closure.
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // A disabled row emits nothing, so neither taps nor switch changes reach updateFunc.
        if (isDisabled) {
            return Observable.empty()
        }

        // A tap on the row requests the opposite of the current state
        return binding.root.clicks()
            .map { !checked }
            .mergeWith(toggleSwitch(binding).normalizeCheckedChanges(checked)
                .debounceToUi(debounceInterval, TimeUnit.MILLISECONDS))
            .doOnNext { postSelection() }
            .map { useBoolean -> { updateFunc(useBoolean) } }
    }

    // A subclass with another layout overrides this to supply its own switch; the default cast
    // fails for any other binding type.
    protected open fun toggleSwitch(binding: ViewDataBinding): CompoundButton =
        (binding as ListItemSettingToggleBinding).toggleWrapper.toggle

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingToggleBinding
        binding.toggle = this
        binding.featureHighlight = highlightedFeature
        binding.newBadge = newBadge
    }

}
