/*
 * Ignores the trigger value and, for every trigger, switches to MediaStoreHelper's read of all
 * images in descending order.
 */
package com.evmemex.page

import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.Observable
import io.reactivex.functions.Function

private object ReadAllImagesMapper : Function<Any, Observable<List<MediaStoreImage>>> {
    override fun apply(trigger: Any): Observable<List<MediaStoreImage>> {
        return MediaStoreHelper.readAllImagesByDesc()
    }
}
