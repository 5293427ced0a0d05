/*
 * Represents a settings row drawn as a radio button. Toggling it emits the stored update function
 * for the caller to run later, and binding hands the whole setting to the row's layout.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemSettingRadioBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.toggleChanged

import io.reactivex.Observable

class RadioSetting(
    override val title: CharSequence,
    override val summary: CharSequence?,
    val selected: Boolean?,
    private val updateFunc: () -> Unit) : Setting {

    override val value: CharSequence? = null
    override val summaryLines: Int = 0
    override val isDisabled: Boolean = false
    override val layoutId: Int = R.layout.list_item_setting_radio

    /**
     * Every toggle change emits the same updateFunc without calling it; the subscriber decides
     * when it runs.
     */
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
        (binding as ListItemSettingRadioBinding).radioButton
                .toggleChanged()
                .map { updateFunc }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingRadioBinding).setRadio(item.item as RadioSetting)
    }
}
