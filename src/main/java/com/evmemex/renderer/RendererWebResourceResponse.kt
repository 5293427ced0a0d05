/*
 * Serves an image body to a WebView by resolving a file id to a stream on a background thread.
 * createFor starts the lookup at once. It hands the WebView a stream that blocks until the lookup
 * finishes. Inside the Datastore lock, a local record with a server id is downloaded from the
 * server, and one without a server id is read from its local uri. An id with no local record is
 * itself treated as a server id. Failed downloads become an empty stream instead of an error.
 */
package com.evmemex.renderer

import android.webkit.WebResourceResponse

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.evmemex.App
import com.evmemex.I2GEnvironment
import com.evmemex.datastore.Datastore
import com.evmemex.datastore.model.FileDao
import com.evmemex.di.providerDelegate
import com.evmemex.network.services.NappyService
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.utils.openInputStream

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Future

import timber.log.Timber

object RendererWebResourceResponse {
    /**
     * Supplies the host URL that file endpoint paths are resolved against.
     */
    private val env: I2GEnvironment by providerDelegate()

    private val fileDao: FileDao by providerDelegate()

    fun createFor(fileId: String): WebResourceResponse {
        Timber.i("File id: $fileId")

        // toFuture subscribes straight away, so the lookup runs on the io scheduler while the
        // WebView already holds the response.
        val inputStream = Single.fromCallable {
            Datastore.withLock {
                val stream = fileDao.get(fileId)
                    .sync().result
                    .let { file ->
                        if (file != null) {
                            Timber.i("Found local id!")
                            val serverId = file.serverId
                            if (serverId != null) {
                                Timber.i("Server id is available: $serverId")
                                loadRemoteImage(serverId)
                            } else {
                                Timber.i("No server id, load from local uri: ${file.uri}")
                                file.uri.openInputStream()
                            }
                        } else {
                            // No local record matched, so the given id is used directly as the
                            // server id.
                            Timber.i("Found server id!")
                            loadRemoteImage(serverId = fileId)
                        }
                    }
                // Optional lets the Single carry an absent stream, which FutureInputStream reads
                // as end of data.
                stream.toOptional()
            }
        }
                .subscribeOn(Schedulers.io())
                .toFuture()
        val inputstream = FutureInputStream(inputStream)

        return WebResourceResponse(
                "image/*",
                "binary",
                inputstream
        )

    }

    /**
     * Blocks on Glide's get() for the full-size download; any failure is logged and an empty
     * stream is returned.
     */
    private fun loadRemoteImage(serverId: String): InputStream {
        return try {
            val url = env.hostUrl
                    .resolve(NappyService.getFileEndpointFor(fileServerId = serverId))
                    .toString()
            val file = Glide.with(App.INSTANCE).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()

            file.inputStream()
        } catch (t: Throwable) {
            Timber.e(t, "Failed to fetch file from server for id: $serverId")
            ByteArrayInputStream("".toByteArray())
        }

    }

    // Blocks on the pending lookup and reads from the resolved stream, if any.
    private class FutureInputStream(
            private val future: Future<Optional<InputStream>>
    ) : InputStream() {

        /**
         * Each call waits on the future, then reads from the resolved stream. Bulk reads inherited
         * from InputStream go through here one byte at a time, and an absent stream gives -1.
         */
        override fun read(): Int = future.get().value?.read() ?: -1

        /**
         * Closing also waits for the lookup to finish before closing any stream it produced.
         */
        override fun close() {
            future.get().value?.close()
        }

    }
}
