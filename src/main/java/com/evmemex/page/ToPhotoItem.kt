/*
 * Widens an adapter item's out-projected binding type to ViewDataBinding so later stages see one
 * concrete item type.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem
import io.reactivex.functions.Function

object ToPhotoItem : Function<AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>, AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding>> {
  override fun apply(adapterItem: AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>): AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding> {
    // The unchecked cast returns the same object; with erased generics, no runtime check occurs.
    return adapterItem as AdapterItem<Pair<MediaStoreImage, Boolean>, ViewDataBinding>
  }
}
