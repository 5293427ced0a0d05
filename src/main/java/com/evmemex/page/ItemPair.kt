/*
 * Unwraps an adapter item into the image and selection pair it holds.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem
import io.reactivex.functions.Function

object ItemPair
  : Function<
    AdapterItem<
      Pair<MediaStoreImage, Boolean>,
      out ViewDataBinding>,
    Pair<MediaStoreImage, Boolean>
    >
{
  override fun apply(adapterItem: AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>): Pair<MediaStoreImage, Boolean> {
    // The binding is dropped here; only the data pair flows on.
    return adapterItem.item
  }
}
