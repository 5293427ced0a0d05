/*
 * Reads images and file details from the Android MediaStore and content URIs, copies or re-encodes
 * them into app-owned files, and publishes local photos back into the MediaStore. Most public
 * methods first call uiHandler.ensureNotOnUi, so they expect to run on a background thread;
 * readAllImagesByDesc defers the blocking query into an Observable for that reason. processImage
 * reads an image's bounds and EXIF orientation, then either returns null, meaning the original can
 * be used as is, or decodes, downsamples, rotates or flips it and writes a new file through
 * savePhoto and preparePhoto. The only shared state is the lazily fetched content resolver and the
 * injected UI handler, and generated names all come from createFileName's timestamp pattern.
 */
package com.evmemex.attachment

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.database.getStringOrNull
import androidx.exifinterface.media.ExifInterface
import com.evmemex.App
import com.evmemex.UiHandler
import com.evmemex.fileTypeFromMimeType
import com.evmemex.getBestFilesDir
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.di.providerDelegate
import com.evmemex.utils.getMimeType
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import timber.log.Timber

object MediaStoreHelper {

    /**
     * In the shown code this is used only to assert that the caller is not on the main thread
     * before blocking I/O.
     */
    private val uiHandler: UiHandler by providerDelegate()

    /**
     * Lazy, so App.INSTANCE is read on first use rather than when the object is initialised.
     */
    private val contentResolver by lazy {
        App.INSTANCE.contentResolver
    }

    private val PDF_MEDIA_TYPE = "application/pdf".toMediaType()

    /**
     * Filters readAllImages and, through the part after the slash (png, jpeg, jpg), also decides
     * which names isValidFileName accepts.
     */
    private val supportedMimeTypes = listOf("image/png", "image/jpeg", "image/jpg")

    /**
     * Queries every external image with all columns and keeps rows that have a readable id and a
     * supported MIME type; a null cursor gives an empty list.
     */
    @Throws(SecurityException::class)
    fun readAllImages(): List<MediaStoreImage> {
        uiHandler.ensureNotOnUi()

        return mutableListOf<MediaStoreImage>().apply {
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    val id: Long? = if (idIndex != -1) {
                        try {
                            cursor.getLong(idIndex)
                        } catch (e: Throwable) {
                            // An IllegalArgumentException is rethrown, while any other read error
                            // is logged and the row is skipped as if it had no id.
                            if (e is IllegalArgumentException) throw e
                            Timber.e(e, "Unable to fetch column _id of type Long")
                            null
                        }
                    } else {
                        null
                    }
                    id?.let {
                        // The item URI is the collection URI plus the id, e.g. id 42 gives
                        // .../images/media/42.
                        val imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$it")
                        val mimeIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                        val mimeType: String? = if (mimeIndex != -1) {
                            try {
                                cursor.getString(mimeIndex)
                            } catch (e: Throwable) {
                                if (e is IllegalArgumentException) throw e
                                Timber.e(e, "Unable to fetch column mime_type of type String")
                                null
                            }
                        } else {
                            null
                        }
                        // DISPLAY_NAME is preferred; otherwise the last path segment of imageUri,
                        // here the numeric id, is used, and the timestamp name only if the path is
                        // null; "image/jpeg" would yield the extension "jpeg".
                        val fileName = cursor.getFileName(imageUri)
                            ?: createFileName(mimeType?.split("/")?.lastOrNull())
                        // A null MIME type is not in the list, so such rows are dropped.
                        if (mimeType in supportedMimeTypes) {
                            add(MediaStoreImage(it, imageUri, fileName, mimeType))
                        }
                    }
                }
            }
        }
    }

    /**
     * fromCallable runs the query only on subscription, so the subscriber's scheduler decides the
     * thread; newest ids come first.
     */
    @Throws(SecurityException::class)
    fun readAllImagesByDesc(): Observable<List<MediaStoreImage>> = Observable.fromCallable { readAllImages().sortedByDescending{ it.imageId } }

    /**
     * Produces e.g. "IMG_<yyyyMMdd_HHmmssSSS>.png"; Locale.US keeps the digits ASCII, and two
     * calls in the same millisecond give the same name.
     */
    private fun createFileName(extension: String?, prefix: String = "IMG"): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())

        return if (!extension.isNullOrEmpty()) {
            "${prefix}_$timeStamp.$extension"
        } else {
            "${prefix}_$timeStamp"
        }
    }

    private fun Cursor.getFileName(uri: Uri): String? {
        val columnIndex = getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
        var fileName: String? = getStringOrNull(columnIndex)

        if (fileName == null) {
            val path = uri.path
            val startIndex = path?.lastIndexOf('/') ?: -1

            if (startIndex != -1) {
                fileName = path?.substring(startIndex + 1)
            }
        }

        return fileName
    }

    /**
     * Returns null when the query yields no cursor or no rows; otherwise the name gets the
     * MIME-derived extension appended if missing, e.g. "report" with "pdf" becomes "report.pdf",
     * and a missing name becomes a "FILE_" timestamp name.
     */
    fun fileMetaDataFromUri(
        uri: Uri
    ): FileMetaData? {
        uiHandler.ensureNotOnUi()

        val cursor = contentResolver.query(uri, null, null, null, null)

        var fileMetaData: FileMetaData? = null

        cursor?.use {

            val nameIndex: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)

            if (it.moveToFirst()) {
                val fileType = uri.getMimeType()
                val size = it.getLong(sizeIndex)
                val fileExtension = fileType.fileTypeFromMimeType()
                var fileName = it.getStringOrNull(nameIndex)

                if (fileName != null) {
                    if (fileExtension != null && !fileName.endsWith(fileExtension)) {
                        fileName = "$fileName.$fileExtension"
                    }

                    if (fileName == null) {
                        fileName = createFileName(fileExtension, "FILE")
                    }

                } else {
                    fileName = createFileName(fileExtension, "FILE")
                }
                fileMetaData = FileMetaData(fileName, fileType, size)
            }
        }

        return fileMetaData
    }

    /**
     * Only builds a path in the pictures directory; nothing is created on disk here.
     */
    @Throws(IOException::class, SecurityException::class)
    fun preparePhoto(extension: String = "jpg"): File {
        uiHandler.ensureNotOnUi()

        val fileName = createFileName(extension)
        val storageDir = App.INSTANCE.getBestFilesDir(Environment.DIRECTORY_PICTURES)

        return File(storageDir, fileName)
    }

    /**
     * Keeps the media's own name only when its extension is png, jpeg or jpg; e.g. "scan.heic"
     * becomes "IMG_<stamp>.jpg" with extension "jpg", or just "IMG_<stamp>" when extension is
     * null.
     */
    @Throws(IOException::class, SecurityException::class)
    fun prepareFile(
            file: MediaStoreImage,
            extension: String? = null
    ): File {
        uiHandler.ensureNotOnUi()

        val mediaFileName = if (!file.fileName.isValidFileName()) {
            createFileName(extension)
        } else {
            file.fileName
        }

        val storageDir = App.INSTANCE.getBestFilesDir(Environment.DIRECTORY_PICTURES)

        return File(storageDir, mediaFileName)
    }

    /**
     * The match is case-sensitive, so "photo.JPG" fails; a name without a dot compares the whole
     * name, so "png" passes.
     */
    private fun String.isValidFileName(): Boolean {
        val ext = split(".").lastOrNull()
        return ext != null && supportedMimeTypes.any { it.substringAfter("/") == ext }
    }

    /**
     * Decodes only the bounds, so the MIME type comes from the file content rather than its
     * extension; the id is parsed from the returned URI's last segment.
     */
    fun insertIntoMediaStore(photoPath: String): MediaStoreImage? {
        uiHandler.ensureNotOnUi()

        val options = BitmapFactory.Options().apply {
            // Get the dimensions of the bitmap
            inJustDecodeBounds = true

            BitmapFactory.decodeFile(photoPath, this)
        }

        val file = File(photoPath)

        val uri = insertIntoMediaStorage(file, options.outMimeType)
        val mediaId = uri?.lastPathSegment?.toLong()

        return if (uri != null && mediaId != null) {
            MediaStoreImage(
                    mediaId,
                    uri,
                    file.name,
                    options.outMimeType
            )
        } else {
            null
        }
    }

    /**
     * Returns null when the file has no parent or the insert fails.
     */
    private fun insertIntoMediaStorage(file: File, mimeType: String): Uri? {
        file.parentFile ?: return null
        val contentValues = ContentValues()

        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)

        var contentUri = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // On Q and later the row is inserted as pending, with RELATIVE_PATH set to the
                // parent directory's name, e.g. ".../Pictures" gives "Pictures".
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                contentValues.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    file.parentFile!!.name
                )
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            else                             -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        contentUri = contentResolver.insert(contentUri, contentValues) ?: return null

        contentResolver.openFileDescriptor(contentUri, "w")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use { output ->
                output.write(FileInputStream(file).use { input -> input.readBytes() })
                output.close()
            }
        }

        // Clearing IS_PENDING only after the copy means other apps see the entry only once its
        // bytes are complete.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Everything went well above, publish it!
            contentValues.clear()
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            contentResolver.update(contentUri, contentValues, null, null)
        }
        return contentUri
    }

    /**
     * Writes at quality 80, which PNG ignores since it is lossless, and returns the new File; a
     * false result from compress throws and leaves the file in place.
     */
    @SuppressLint("MissingPermission")
    @Throws(SecurityException::class)
    fun savePhoto(
            bitmap: Bitmap,
            extension: String,
            format: Bitmap.CompressFormat
    ) = preparePhoto(extension).also {
        if (!FileOutputStream(it).use { out -> bitmap.compress(format, 80, out) }) {
            throw IllegalStateException("Failed to write image to disk!")
        }
    }

    /**
     * Throws IllegalArgumentException for undecodable data, returns null when no new file is
     * needed or the full decode fails, and otherwise returns the re-encoded file.
     */
    fun processImage(
            uri: Uri
    ): File? {

        var rotate = false

        val deltaOne = BitmapFactory.Options().apply {
            // Get the dimensions of the bitmap
            inJustDecodeBounds = true

            contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, this)
            }
        }

        // A failed bounds decode leaves both dimensions at -1.
        if (deltaOne.outHeight == -1 && deltaOne.outWidth == -1) {
            throw IllegalArgumentException("Unable to decode this Image")
        }

        var exifOrientation = ExifInterface.ORIENTATION_NORMAL

        // EXIF orientation is read only for JPEG, so PNGs are never rotated.
        if (deltaOne.outMimeType == "image/jpeg") {
            contentResolver.openInputStream(uri)?.use {
                exifOrientation = ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
            }
        }

        val matrix = Matrix()

        when (exifOrientation) {
            ExifInterface.ORIENTATION_NORMAL      -> Unit // No change
            ExifInterface.ORIENTATION_UNDEFINED   -> Unit // No change
            ExifInterface.ORIENTATION_ROTATE_90   -> {
                rotate = true

                matrix.setRotate(90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180  -> {
                rotate = true

                matrix.setRotate(180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270  -> {
                rotate = true

                matrix.setRotate(-90f)
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                rotate = true

                matrix.setScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                rotate = true

                // Rotating 180 then mirroring horizontally equals a vertical flip; the transpose
                // and transverse cases likewise rotate by 90 or -90 and then mirror.
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE   -> {
                rotate = true

                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE  -> {
                rotate = true

                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
        }

        // -1 when no descriptor can be opened, which counts as small below.
        val fileSize: Long = contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: -1

        // Small images that need no rotation are used as they are
        if (!rotate && fileSize <= 512000L) {
            // The limit is 512000 bytes: a 300 KB upright JPEG returns null, while a 600 KB one is
            // re-encoded, and downsampled if it exceeds the bounds, even without rotation.
            return null
        }

        val inSampleSize = calculateInSampleSize(deltaOne.outWidth, deltaOne.outHeight, deltaOne.outMimeType)

        return BitmapFactory.Options()
                .apply {
                    this.inSampleSize = inSampleSize
                }
                .run {
                    val rotatedBitmap = contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, this)
                    }?.let {
                        if (rotate) {
                            // After a full decode, outWidth and outHeight hold the sampled
                            // bitmap's size, so the matrix applies to the whole bitmap.
                            Bitmap.createBitmap(it, 0, 0, outWidth, outHeight, matrix, false)
                        } else {
                            it
                        }
                    }?: return null

                    // Output is PNG only for PNG input; every other type is saved as JPEG.
                    val (format, extension) = if (outMimeType == "image/png") {
                        Pair(Bitmap.CompressFormat.PNG, "png")
                    } else {
                        Pair(Bitmap.CompressFormat.JPEG, "jpg")
                    }

                    savePhoto(rotatedBitmap, extension, format)
                }
    }

    // Halves the dimensions until they fit the bounds for the mime type
    private fun calculateInSampleSize(width: Int, height: Int, mimeType: String): Int {
        // E.g. a 4000x3000 JPEG halves once to 2000x1500, which fits 2048x1536, giving 2; a
        // 1920x1080 PNG halves to 960x540 against 1024x768, also 2; the result is always a power
        // of two.
        val maxWidth = if (mimeType == "image/png") 1024 else 2048
        val maxHeight = if (mimeType == "image/png") 768 else 1536

        var scaledWidth = width
        var scaledHeight = height
        var inSampleSize = 1

        while (scaledWidth > maxWidth || scaledHeight > maxHeight) {
            scaledWidth /= 2
            scaledHeight /= 2

            inSampleSize *= 2
        }
        return inSampleSize
    }

    /**
     * The delete result is ignored, so a missing file raises no error.
     */
    fun deletePhoto(photoPath: String) {
        uiHandler.ensureNotOnUi()

        File(photoPath).let {
            it.delete()
        }
    }

    /**
     * Only one directory level is created, and the mkdir result is not checked.
     */
    fun cacheDir(): File {
        uiHandler.ensureNotOnUi()

        return File(
                "${App.INSTANCE.cacheDir.path}${File.separator}Evmemex-MediaCache"
        ).also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    }

    /**
     * The query serves only as a gate, since a null cursor returns null without copying; content
     * is copied to a cache file named with the current millisecond time.
     */
    @Throws(SecurityException::class)
    fun getMediaFileFromUri(uri: Uri?): File? {
        uiHandler.ensureNotOnUi()

        if (uri == null) return null

        val cursor = contentResolver.query(uri, null, null, null, null)

        var mediaFile: File? = null

        cursor?.use {
            mediaFile = File(cacheDir(), "tempFile-" + System.currentTimeMillis()).also {
                try {
                    App.INSTANCE.contentResolver.openInputStream(uri)!!.use { inputStream ->
                        FileOutputStream(it).use { outputStream ->

                            val buffer = ByteArray(inputStream.available().coerceIn(DEFAULT_BUFFER_SIZE, 1024 * 1024))

                            var read = inputStream.read(buffer)
                            while (read != -1) {
                                outputStream.write(buffer, 0, read)
                                read = inputStream.read(buffer)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a null input stream hitting !!, deletes the partial
                    // file and returns null from the whole function, since also is inline.
                    Timber.e(e, "Failed to copy file from uri $uri")
                    it.delete()

                    return null
                }
            }
        }

        return mediaFile
    }

    /**
     * size comes from OpenableColumns.SIZE, and mimeType may be null when none can be found for
     * the URI.
     */
    data class FileMetaData(
        val fileName: String,
        val mimeType: String?,
        val size: Long
    )
}
