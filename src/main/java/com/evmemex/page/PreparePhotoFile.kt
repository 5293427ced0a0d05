/*
 * Maps any triggering value to a new photo file from MediaStoreHelper, ignoring the trigger.
 */
package com.evmemex.page

import com.evmemex.attachment.MediaStoreHelper
import io.reactivex.functions.Function
import java.io.File
import java.io.Serializable

object PreparePhotoFile : Function<Serializable, File> {
  override fun apply(trigger: Serializable): File {
    return MediaStoreHelper.preparePhoto()
  }
}
