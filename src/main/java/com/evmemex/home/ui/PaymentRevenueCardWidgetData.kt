package com.evmemex.home.ui

import androidx.annotation.StringRes
import com.evmemex.home.paymentsrevenue.data.PaymentOptionType

/**
 * Data class representing the information to be displayed in the Payment Revenue card widget.
 *
 * @property [totalAmount] amount to be displayed as received payments total
 * @property [timestamp] description of the provided amount timeframe
 * @property [buttonTitle] caption of CTA button
 * @property [itemsData] information to be displayed in the segmented progress bar with legend
 */
data class PaymentRevenueCardWidgetData(
    val totalAmount: String,
    val timestamp: String?,
    @StringRes val buttonTitle: Int,
    val itemsData: List<ItemData>
) {

    /**
     * Data class to encapsulate all required information to be displayed within segmented progress bar and legend
     *
     * @property [itemType] type of the payment option which data is contained
     * @property [itemTitle] caption of the payment option which data is contained
     * @property [itemAmount] payment option received amount to be displayed as a legend item
     * @property [isEnabled] indicator of payment option enabled/disabled state
     * @property [segmentWeight] length of particular segment in the segmented payment bar
     */
    data class ItemData(
        val itemType: PaymentOptionType,
        @StringRes val itemTitle: Int,
        val itemAmount: String,
        val isEnabled: Boolean,
        val segmentWeight: Float
    )
}
