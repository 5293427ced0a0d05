/*
 * Decodes a byte stream with the given charset and records that it was closed, setting the flag
 * only after the underlying close returns without throwing.
 */
package com.auth0.android.request.internal

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

internal class AwareInputStreamReader : InputStreamReader {

    private var isClosed = false

    constructor(inputStream: InputStream, charset: Charset) : super(inputStream, charset)

    @Throws(IOException::class)
    override fun close() {
        super.close()
        this.isClosed = true
    }
}
