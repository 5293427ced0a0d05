/*
 * Describes the values passed to and from an address-entry field: a Request carries the title,
 * current value and options in, and a Result carries the value back.
 */
package com.evmemex.address

import com.evmemex.datastore.model.AddressData
import com.evmemex.tracking.ScreenName
import com.evmemex.uipattern.PageResultData

sealed class AddressFieldData {

    sealed class Values {

        data class Request(
                val title: CharSequence,
                val value: String,
                val trackingScreenName: ScreenName?,
                val returnAddressBreakdown: Boolean = false,
                val useCountryCode: Boolean = false
        ) : Values()

        /**
         * Implements PageResultData, so it can be returned as a page result, with the breakdown
         * and vendor id left null when not supplied.
         */
        data class Result(
                override val value: String,
                val isChanged: Boolean,
                val addressBreakDown: AddressData.Breakdown? = null,
                val addressVendorId: String? = null
        ) : Values(), PageResultData

    }

}
