/*
 * Recovers the adapter item from an item and Unit pair, discarding the click value.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem
import io.reactivex.functions.Function

object ItemFromPair
  : Function<
    Pair<
      AdapterItem<
        Pair<MediaStoreImage, Boolean>, out ViewDataBinding>, Unit
      >, AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding>
    >
{
  override fun apply(pair: Pair<AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>, Unit>): AdapterItem<Pair<MediaStoreImage, Boolean>,
    ViewDataBinding> {
    // The unchecked cast only widens the out-projected binding type; generics are erased, so
    // nothing is checked at runtime.
    return pair.first as AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding>
  }
}
