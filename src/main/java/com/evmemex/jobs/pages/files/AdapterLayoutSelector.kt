/*
 * Picks the take-picture layout for an entry with no image, otherwise the image layout.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.jobs.R

internal val AdapterLayoutSelector: (Pair<MediaStoreImage?, Boolean>) -> Int = { data ->
    if (data.first == null) R.layout.item_jobs_take_picture else R.layout.item_jobs_image
}
