/*
 * Turns an adapter item into the stream of clicks on its root view, with each click emitted as
 * Unit.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal val ItemClicksMapper: (AdapterItem2<Pair<MediaStoreImage?, Boolean>>) -> Observable<Unit> = { it.viewRoot.clicks() }
