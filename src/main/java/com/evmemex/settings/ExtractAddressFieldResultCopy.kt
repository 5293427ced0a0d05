/*
 * Performs the same safe cast as ExtractAddressFieldResult and returns the page data as an address
 * field result, or null otherwise.
 */
package com.evmemex.settings

import com.evmemex.address.AddressFieldData
import com.evmemex.controller.BaseController

private object ExtractAddressFieldResultCopy : (BaseController.PageResult<*>) -> AddressFieldData.Values.Result? {

    override fun invoke(result: BaseController.PageResult<*>) =
        result.data as? AddressFieldData.Values.Result
}
