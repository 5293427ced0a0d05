/*
 * True only when the flag is false and a feature is present.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Feature

object SmsPrepareFlagAndFeature : (Pair<Boolean, Feature?>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Feature?>) = pair.first.not() && pair.second != null
}
