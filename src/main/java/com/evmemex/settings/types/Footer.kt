/*
 * A settings list row that shows only a title. When the row is enabled, each tap on it emits the
 * stored action. When it is disabled, it emits nothing.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingFooterBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class Footer(
    override val title: CharSequence,
    override val isDisabled: Boolean,
    private val action: () -> Unit
) : Setting {

    override val layoutId: Int = R.layout.list_item_setting_footer

    override val summary: CharSequence? = null

    override val summaryLines: Int = 0

    override val value: CharSequence? = null

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {

        // The click stream emits the action lambda itself without calling it, so the subscriber
        // runs it. A disabled footer returns an empty stream, so taps produce no actions.
        return when {
            isDisabled -> Observable.empty<() -> Unit>()
            else -> binding.root.clicks().map { action }
        }


    }

    /**
     * The cast relies on this row being inflated from list_item_setting_footer.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingFooterBinding).title.text = title

    }

}
