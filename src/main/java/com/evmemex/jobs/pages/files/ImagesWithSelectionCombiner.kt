package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.functions.BiFunction

/**
 * Pairs each image with whether it is selected; images must be List, selection Set.
 */
class ImagesWithSelectionCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(images: T1, selection: T2): R {
        val selected = selection as Set<MediaStoreImage?>
        return (images as List<MediaStoreImage?>)
                .map { it to selected.contains(it) }
                as R
    }
}
