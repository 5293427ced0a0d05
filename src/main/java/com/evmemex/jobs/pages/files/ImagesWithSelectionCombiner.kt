package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import io.reactivex.functions.BiFunction

/**
 * Pairs each image with whether it is selected; t1 must be List, t2 Set.
 */
class ImagesWithSelectionCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val selected = t2 as Set<MediaStoreImage?>
        return (t1 as List<MediaStoreImage?>)
                .map { it to selected.contains(it) }
                as R
    }
}
