/*
 * Predicate matching a raw image and selection pair whose image slot is null.
 */
package com.evmemex.page

import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.functions.Predicate

object HasNoImage : Predicate<Pair<MediaStoreImage, Boolean>> {
  override fun test(pair: Pair<MediaStoreImage, Boolean>): Boolean {
    return pair.first == null
  }
}
