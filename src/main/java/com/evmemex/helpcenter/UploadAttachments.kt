/*
 * Uploads one file, given its uri and mime type, through the upload provider and emits the token
 * from the response.
 */
package com.evmemex.helpcenter

import android.net.Uri

import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.rx.mapNotNull
import com.zendesk.sdk.model.request.UploadResponse
import com.zendesk.sdk.network.UploadProvider

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

class UploadAttachments(private val uploadProvider: UploadProvider) : Function<Pair<Uri?, String?>, Observable<String>?> {
  override fun apply(pair: Pair<Uri?, String?>): Observable<String>? {
    val (uri, mimeType) = pair
    // No upload source when the uri can't be resolved to a local file
    val file = MediaStoreHelper.getMediaFileFromUri(uri) ?: return null
    val callback = OpenTicket.RxZendeskCallback<UploadResponse>()
    // A null mime type falls back to image/jpg; the resolved file's name becomes the upload name.
    uploadProvider.uploadAttachment(file.name, file, mimeType ?: "image/jpg", callback)
    // Responses whose token is null are dropped rather than emitted.
    return callback.asObservable().mapNotNull(UploadToken)
  }
}
