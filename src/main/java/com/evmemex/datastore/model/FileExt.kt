/*
 * Loads the image of a possibly null File as a Bitmap through Glide, trying the local uri first
 * and then a server url built from its serverId. getUris produces the (local, remote) pair.
 * getBitmap wraps the load in an RxJava Single. loadFileBitmapFromUri runs the Glide request
 * inside Ui.execute and completes the emitter on success or on the final failure.
 */
package com.evmemex.datastore.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.evmemex.I2GEnvironment
import com.evmemex.Ui
import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Both halves are null for a null receiver, and the second is also null when serverId is null. The
 * remote half resolves the NappyService endpoint path against the hostUrl of the I2GEnvironment
 * taken from getDI.
 */
fun File?.getUris(): Pair<String?, String?> {
    return (this?.uri?.toString()) to
            (this?.serverId?.let { NappyService.getFileEndpointFor(it) }
                    ?.let { path ->
                        path.getDI()
                                .instance<I2GEnvironment>()
                                .hostUrl
                                .resolve(path)
                                .toString()
                    }
                    )
}

private fun loadFileBitmapFromUri(
    context: Context,
    emitter: SingleEmitter<Optional<Bitmap>>,
    uris: Pair<String?, String?>
): Unit = Ui.execute {
    val (localUri, serverUri) = uris
    Glide
        .with(context)
        .load(localUri)
        .asBitmap()
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
                emitter.onSuccess(resource.toOptional())
            }

            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                // The retry passes serverUri as the local uri and null as the server uri, so at
                // most one fallback happens and a second failure reaches onError.
                if (serverUri != null) {
                    // Fall back to the remote url
                    loadFileBitmapFromUri(
                        context,
                        emitter,
                        serverUri to null
                    )
                } else {
                    // Glide may report no exception, so a RuntimeException naming the uri that
                    // failed is emitted instead.
                    emitter.onError(
                        e ?: RuntimeException("Error loading bitmap $localUri")
                    )
                }
            }
        })
}


/**
 * Loading starts only on subscription, and each subscriber starts its own Glide request.
 */
fun File?.getBitmap(context: Context): Single<Optional<Bitmap>> {
    return Single
        .create<Optional<Bitmap>> {
            loadFileBitmapFromUri(
                context,
                it,
                this.getUris()
            )
        }
}
