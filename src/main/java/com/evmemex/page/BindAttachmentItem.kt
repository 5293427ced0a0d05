/*
 * Binds one attachment row by copying the pair's image and its selected flag into the generated
 * image binding.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemAttachmentImageBinding
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem

object BindAttachmentItem : (ViewDataBinding, AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>) -> Unit {
  override fun invoke(dataBinding: ViewDataBinding, item: AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>) {
    // Bindings of any other generated type fall through untouched, with no error raised.
    if (dataBinding is ListItemAttachmentImageBinding) {
      dataBinding.mediaStoreImage = item.item.first
      dataBinding.selected = item.item.second
    }
  }
}
