/*
 * Ignores its input and always returns the same offline snackbar title and generic message string
 * resources from the jobs R class.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Feature
import com.evmemex.jobs.R

object SmsPrepareSnackbarTitles : (Pair<Boolean, Feature?>) -> Pair<StringInfo, StringInfo> {
    override fun invoke(pair: Pair<Boolean, Feature?>) =
        StringInfo(R.string.offline_state_snackbar_title) to StringInfo(R.string.offline_state_snackbar_generic_message)
}
