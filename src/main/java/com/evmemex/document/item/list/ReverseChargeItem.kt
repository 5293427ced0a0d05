/*
 * Holds display state for a reverse-charge tax toggle and its footer; the three text fields
 * default to string resources, so only the three flags must be given.
 */
package com.evmemex.document.item.list

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

data class ReverseChargeItem(
    val toggleChecked: Boolean,
    val enabled: Boolean,
    val showFooter: Boolean,
    val toggleTitle: CharSequence = StringInfo(R.string.tax_reverse_charge_toggle),
    val footerDescription: CharSequence = StringInfo(R.string.tax_reverse_charge_footer),
    val footerLink: CharSequence = StringInfo(R.string.tax_reverse_charge_footer_link)
)
