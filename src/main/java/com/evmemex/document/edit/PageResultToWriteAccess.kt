/*
 * Reads write access from the Features' document feature and pairs it with that feature.
 */
package com.evmemex.document.edit

import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.hasWriteAccess

import io.reactivex.functions.Function

object PageResultToWriteAccess :
        Function<Pair<BaseController.PageResult<*>, EditDocument.Features>, Pair<Boolean, Feature?>> {

    /**
     * The page result in pair.first is ignored; only pair.second is read, and the same nullable
     * feature is both tested and returned.
     */
    override fun apply(pair: Pair<BaseController.PageResult<*>, EditDocument.Features>) =
            pair.second.document.toNullable().let { it.hasWriteAccess to it }
}
