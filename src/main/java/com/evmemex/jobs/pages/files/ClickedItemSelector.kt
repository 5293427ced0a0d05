/*
 * Keeps the adapter item from an item-and-Unit pair and drops the Unit half.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem2

internal val ClickedItemSelector: (Pair<AdapterItem2<Pair<MediaStoreImage?, Boolean>>, Unit>) -> AdapterItem2<Pair<MediaStoreImage?, Boolean>> = { it.first }
