/*
 * Gives the click stream of a task card item's card view. The cast throws ClassCastException
 * unless the binding is a ListItemTaskCardBinding, which TaskCardFilter checks.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemTaskCardBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object TaskCardClicks: (AdapterItem<HomeItem, out ViewDataBinding>) -> Observable<Unit>
    by { (it.dataBinding as ListItemTaskCardBinding).card.clicks() }
