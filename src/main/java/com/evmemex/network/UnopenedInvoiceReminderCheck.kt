/*
 * Runs the error check on a raw response; nothing from the body is read or returned.
 */
package com.evmemex.network

import com.evmemex.network.response.throwIfError
import okhttp3.ResponseBody
import retrofit2.Response

internal object UnopenedInvoiceReminderCheck : (Response<ResponseBody>) -> Unit {
    override fun invoke(apiResponse: Response<ResponseBody>) {
        apiResponse.throwIfError()
    }
}
