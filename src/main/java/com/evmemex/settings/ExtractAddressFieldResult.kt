/*
 * Reads a page result's data as an address field result, or null when the data is absent or
 * another type.
 */
package com.evmemex.settings

import com.evmemex.address.AddressFieldData
import com.evmemex.controller.BaseController

private object ExtractAddressFieldResult : (BaseController.PageResult<*>) -> AddressFieldData.Values.Result? {

    override fun invoke(result: BaseController.PageResult<*>) =
        result.data as? AddressFieldData.Values.Result
}
