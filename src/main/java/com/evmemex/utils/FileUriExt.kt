package com.evmemex.utils

import android.net.Uri
import androidx.core.content.FileProvider
import com.evmemex.App
import com.evmemex.invoice2goplus.R
import java.io.File

/**
 * A file:// URI, for the app's own use.
 */
fun File.toUri(): Uri = Uri.fromFile(this)

/**
 * A content URI through the app's FileProvider, which other apps can be granted to read.
 */
fun File.toFileUri(): Uri = FileProvider.getUriForFile(App.INSTANCE, App.INSTANCE.getString(R.string.authorities), this)
