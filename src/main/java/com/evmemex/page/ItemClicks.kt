/*
 * Turns an adapter item into a stream of clicks on its bound root view.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

object ItemClicks : (AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>) -> Observable<Unit> {
  override fun invoke(item: AdapterItem<Pair<MediaStoreImage, Boolean>, out ViewDataBinding>): Observable<Unit> {
    // Each emission is Unit, so callers must pair it with the item to know which row was clicked.
    return item.dataBinding.root.clicks()
  }
}
