/*
 * A Toggle row that also carries the list of accepted cards and uses its own credit-card layout.
 * It binds itself as the toggle in that layout and gives the Toggle base class the switch view to
 * use.
 */
package com.evmemex.settings.types

import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingToggleCreditCardBinding
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

class CreditCardToggle(
    title: CharSequence,
    checked: Boolean,
    val acceptedCards: List<CompanySettings.Payments.Card>,
    isDisabled: Boolean,
    updateFunc: (Boolean) -> Unit
) : Toggle(title, checked, isDisabled = isDisabled, updateFunc = updateFunc) {

    override val layoutId = R.layout.list_item_setting_toggle_credit_card

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingToggleCreditCardBinding).apply {
            setToggle(this@CreditCardToggle)
        }
    }

    /**
     * The cast only holds for bindings inflated from the credit-card toggle layout named by
     * layoutId.
     */
    override fun toggleSwitch(binding: ViewDataBinding): CompoundButton =
        (binding as ListItemSettingToggleCreditCardBinding).toggleCard
}
