/*
 * Fetches 1099-K tax form data from the money service: the list of available years, and the PDF
 * for one year, which is streamed into a local file. Network calls are awaited on the injected IO
 * dispatcher, and the file write also runs on it. Every dependency defaults to a DI lookup, so
 * callers such as tests can pass their own.
 */
package com.evmemex.settings.tax1099k

import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.TaxFormRequest
import com.evmemex.payments.i2gmoney.network.request.TaxFormYearsRequest
import com.evmemex.payments.i2gmoney.network.request.formFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class Tax1099KRepository(
    private val i2gMoneyApiService: I2gMoneyService = getDI().instance(),
    private val rxNetwork: RxNetwork = getDI().instance(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun fetchTaxFormYears(): List<String> {
        val request = TaxFormYearsRequest.form1099K()
        val response = i2gMoneyApiService.getTaxFormYears(payload = request)
            .await(ioDispatcher)

        // Each year is passed through toInt() and back to a String, so the caller always gets
        // plain integer strings.
        return response.bodyOrThrow()
            .years
            .map { it.toInt().toString() }
    }

    suspend fun fetchTaxFormPdf(year: String): File {
        val request = TaxFormRequest.create1099KFormRequest(year = year)
        val response = i2gMoneyApiService.getTaxFormByYear(payload = request)
            .await(ioDispatcher)

        // An error response throws here, before any body is read or any file is touched.
        response.throwIfError()

        return getTargetFile(request, response)
    }

    private suspend fun getTargetFile(
        taxFormPdfRequest: TaxFormRequest,
        taxFormPdfResponse: Response<ResponseBody>
    ): File {

        // The target file is derived from the request, and FileOutputStream truncates whatever
        // already exists at that path.
        val file: File = taxFormPdfRequest.formFile

        val isr: InputStream = taxFormPdfResponse.bodyOrThrow().byteStream()

        // The blocking copy runs on the IO dispatcher, and use closes both streams even if the
        // copy throws.
        withContext(ioDispatcher) {
            isr.use { FileOutputStream(file).use { out -> isr.copyTo(out) } }
        }

        // A missing file after the copy is reported as a failure instead of returning a path that
        // does not exist.
        if (!file.exists()) {
            throw IllegalStateException("PDF stream reading failed")
        }

        return file
    }

    suspend fun isConnected(): Boolean =
        rxNetwork.currentConnection()
            .await(ioDispatcher)

    // Receiver for the DI lookups in the default constructor arguments
    private companion object
}
