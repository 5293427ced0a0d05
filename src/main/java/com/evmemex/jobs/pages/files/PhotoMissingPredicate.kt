/*
 * True for an entry with no image, which uses the take-picture layout.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage

internal val PhotoMissingPredicate: (Pair<MediaStoreImage?, Boolean>) -> Boolean = { it.first == null }
