/*
 * Launches the camera to write a photo into a given file, then maps the activity result to that
 * file's absolute path. The output URI comes from a FileProvider with the controller's
 * authorities, and the read and write grants let the camera app use it.
 */
package com.evmemex.jobs.pages.files

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.evmemex.App
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

internal class TakePhotoIntentMapper(
        private val controller: JobPhotoUploads.Controller
) : (File) -> ObservableSource<out String> {
    override fun invoke(photoFile: File): ObservableSource<String> {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The file must lie under a path that the provider for controller.authorities declares, or
        // getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                App.INSTANCE, controller.authorities, photoFile))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        val resultFile = TakePhotoResultPath(photoFile)
        // Request code 69 goes to the controller's startActivityForResult, and each result becomes
        // the file path.
        return with(controller) { Observable.just(intent).startActivityForResult(69) }
                .map(resultFile)
    }

}
