/*
 * Selects the sign feature from EditDocument.Features, passing its Optional through unchanged.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Feature
import com.evmemex.rx.Optional

import io.reactivex.functions.Function

object SignFeatureOf : Function<EditDocument.Features, Optional<Feature>> {
    override fun apply(it: EditDocument.Features) = it.sign
}
