/*
 * Merges report data and Today feature access into a view state. It returns a copy that carries
 * the report and the write-access flags for Today and Today feedback.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.today.Today.ViewState

internal object ViewStateCombiner : (Triple<ViewState.ReportData, ViewState, FeatureSet.TODAY>) -> ViewState {

    override fun invoke(triple: Triple<ViewState.ReportData, ViewState, FeatureSet.TODAY>): ViewState {
        val viewState = triple.second

        // The data-class copy carries every other field of the incoming state over unchanged.
        return viewState.copy(
            report = triple.first,
            featureAllowed = triple.third.hasWriteAccess(Feature.Name.TODAY),
            feedbackAllowed = triple.third.hasWriteAccess(Feature.Name.TODAY_FEEDBACK)
        )
    }
}
