/*
 * Builds a settings row with a switch and an optional info icon, emitting deferred actions for
 * switch changes and info taps. A wrong binding type yields no events, and a disabled row yields
 * only info taps. bindUi writes the checked state, texts and enabled flag, hides both dividers,
 * and shows the icon only when infoClick is set.
 */
package com.evmemex.settings.types

import android.view.View
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.IncludeTappableToggleRow2Binding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable

/**
 * A toggle setting with a tappable info image.
 */
open class ToggleInfoSettings(
    override val title: CharSequence,
    private val checked: Boolean,
    override val summary: CharSequence? = null,
    override val summaryLines: Int = 2,
    override val isDisabled: Boolean = false,
    val updateFunc: (Boolean) -> Unit,
    val infoClick: (() -> Unit)? = null
) : Setting {
    override val value: CharSequence? = null
    override val layoutId = R.layout.include_tappable_toggle_row_2

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // Returning empty here keeps a mismatched binding from crashing at subscription.
        if (binding !is IncludeTappableToggleRow2Binding) return Observable.empty()

        // When infoClick is null, a tap still emits a closure, which then does nothing.
        val infoClicks =
            binding.info.clicks().map<() -> Unit> { { infoClick?.invoke() } }

        // Disabling blocks switch changes but keeps the info icon working.
        if (isDisabled) {
            return infoClicks
        }

        return binding.toggle.toggleChanged()
            .map { useBoolean -> { updateFunc(useBoolean) } }
            .mergeWith(infoClicks)
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as IncludeTappableToggleRow2Binding
        // Only the initial state comes from checked; later changes reach the caller through
        // updateFunc.
        binding.toggle.isChecked = checked
        binding.setTitle(title)
        binding.setSubtitle(summary)
        binding.setEnabled(!isDisabled)
        binding.setHasTopDivider(false)
        binding.setHasBottomDivider(false)
        binding.dividerTop.visibility = View.GONE
        binding.dividerBottom.visibility = View.GONE
        binding.setHasInfo(infoClick != null)
    }
}
