/*
 * Reads an entire script stream as text in the platform default charset and evaluates it in the
 * given Duktape context.
 */
package com.evmemex.js

import com.squareup.duktape.Duktape
import java.io.InputStream
import java.nio.charset.Charset
import okio.buffer
import okio.source

internal class LoadLibraryAction(private val stream: InputStream) : Function1<Duktape, Unit> {
    override fun invoke(duktape: Duktape) {
        val buffer = stream.source().buffer()
        // use closes the buffered source, and the stream beneath it, even when evaluation throws.
        buffer.use { source ->
            duktape.evaluate(source.readString(Charset.defaultCharset()))
        }
    }
}
