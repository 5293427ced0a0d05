/*
 * Runs the error check on a raw response and returns true whenever the check returns normally; it
 * never returns false.
 */
package com.evmemex.network

import com.evmemex.network.response.throwIfError
import okhttp3.ResponseBody
import retrofit2.Response

internal object PaymentReminderPreviewCheck : (Response<ResponseBody>) -> Boolean {
    override fun invoke(apiResponse: Response<ResponseBody>): Boolean {
        apiResponse.throwIfError()
        return true
    }
}
