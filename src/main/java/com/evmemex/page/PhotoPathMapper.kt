/*
 * Emits the prepared photo file's absolute path, whatever the returned intent contains.
 */
package com.evmemex.page

import android.content.Intent
import io.reactivex.functions.Function
import java.io.File

class PhotoPathMapper(private val photoFile: File) : Function<Intent, String> {
  override fun apply(intent: Intent): String {
    return photoFile.absolutePath
  }
}
