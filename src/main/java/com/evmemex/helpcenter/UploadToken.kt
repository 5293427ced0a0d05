package com.evmemex.helpcenter

import com.zendesk.sdk.model.request.UploadResponse

import kotlin.jvm.functions.Function1

/**
 * Can yield null; the mapNotNull in UploadAttachments drops token-less responses.
 */
object UploadToken : Function1<UploadResponse, String?> {
  override fun invoke(it: UploadResponse): String? = it.token
}
