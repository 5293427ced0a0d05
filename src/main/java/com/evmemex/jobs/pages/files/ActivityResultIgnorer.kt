package com.evmemex.jobs.pages.files

import android.content.Intent

/**
 * No-op; camera results arrive through TakePhotoIntentMapper's result stream.
 */
internal val ActivityResultIgnorer: (Int, Int, Intent?) -> Unit = { _, _, _ ->
    // Activity results are ignored
}
