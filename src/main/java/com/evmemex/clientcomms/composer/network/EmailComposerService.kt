/*
 * Declares the Retrofit call that posts a RenderInvoicePayload to /render_document and gets back a
 * rendered PDF's location.
 */
package com.evmemex.clientcomms.composer.network

import com.evmemex.network.RenderInvoicePayload
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EmailComposerService {
    @POST("/render_document")
    @Headers(
        "Accept: application/vnd.evmemex.pdf.url+json",
        "X-I2G-ACCEPT-VERSION: 3.1.0",
        "X-I2G-ENTITY-VERSION: 7.6.0",
        "X-I2G-GUTENBERG-VERSION: 5.24.0"
    )
    /**
     * Suspends until the reply is parsed; fixed headers pin the accepted media type and API
     * versions.
     */
    suspend fun getRenderedPdfUrl(@Body payload: RenderInvoicePayload): RenderPdfUrlResponse
}
