/*
 * Unwraps an adapter item to its image and selected-flag pair.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem2

internal val PreparePhotoItemMapper: (AdapterItem2<Pair<MediaStoreImage?, Boolean>>) -> Pair<MediaStoreImage?, Boolean> = { it.item }
