/*
 * Reads the token from an upload response, which may be null.
 */
package com.evmemex.helpcenter

import com.zendesk.sdk.model.request.UploadResponse

object UploadToken : (UploadResponse) -> String? {
  override fun invoke(uploadResponse: UploadResponse): String? = uploadResponse.token
}
