/*
 * Variant whose adapter items are typed by data only, with no binding type.
 */
package com.evmemex

import com.evmemex.widget.AdapterItem2
import io.reactivex.Observable

interface AdapterViewModel2<DataType> : ViewModel {
    val renderViewHolder: Consumer<AdapterItem2<DataType>>
    val viewHolders: Observable<AdapterItem2<DataType>>
}
