/*
 * Exposes clicks on a binding's root view as an observable stream.
 */
package com.evmemex

import androidx.viewbinding.ViewBinding
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

fun ViewBinding.clicks(): Observable<Unit> = root.clicks()
