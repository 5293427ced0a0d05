/*
 * Passes only adapter items that hold an image, not the take-picture entry.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem2

internal val SelectPhotoPredicate: (AdapterItem2<Pair<MediaStoreImage?, Boolean>>) -> Boolean = { it.item.first != null }
