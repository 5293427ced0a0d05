/*
 * Launches the camera to write into a given file and yields that file's path once the activity
 * returns. The file is exposed through a FileProvider URI built from the controller's authorities
 * and passed as the capture output.
 */
package com.evmemex.page

import android.content.ClipData
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.provider.MediaStore
import androidx.core.content.FileProvider.getUriForFile
import com.evmemex.App
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

class TakePhotoMapper(private val viewModel: AttachmentViewModel) : Function<File, Observable<String>> {
  override fun apply(photoFile: File): Observable<String> {
    val controller = viewModel.controller
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val photoUri = getUriForFile(App.INSTANCE, controller.authorities, photoFile)

    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
    // Below Lollipop the URI is also set as clipData so the read and write grant flags cover it.
    if (SDK_INT >= LOLLIPOP) {
      takePictureIntent.addFlags(FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
    } else {
      takePictureIntent.clipData = ClipData.newUri(controller.activity!!.contentResolver, "photoUri", photoUri)
      takePictureIntent.addFlags(FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    // Request code 1 tags the camera launch.
    return with(controller) { Observable.just(takePictureIntent).startActivityForResult(1) }
      .map(PhotoPathMapper(photoFile))
  }
}
