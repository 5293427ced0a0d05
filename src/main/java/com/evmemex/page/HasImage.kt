/*
 * Filter predicate that keeps adapter items whose pair carries an image.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem
import io.reactivex.functions.Predicate

object HasImage : Predicate<AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>> {
  override fun test(adapterItem: AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>): Boolean {
    // Items with a null first element test false and are dropped.
    return adapterItem.item.first != null
  }
}
