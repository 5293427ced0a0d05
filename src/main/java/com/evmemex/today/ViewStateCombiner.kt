package com.evmemex.today

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.today.Today.ViewState

private object ViewStateCombiner : (Triple<ViewState.ReportData, ViewState, FeatureSet.TODAY>) -> ViewState {

    override fun invoke(triple: Triple<ViewState.ReportData, ViewState, FeatureSet.TODAY>): ViewState {
        val viewState = triple.second

        // Other fields of the incoming state are kept. Both flags come from write access rather
        // than read access.
        return viewState.copy(
            reportData = triple.first,
            isWorksheetEnabled = triple.third.hasWriteAccess(Feature.Name.TODAY),
            isGoToFeedbackEnabled = triple.third.hasWriteAccess(Feature.Name.TODAY_FEEDBACK)
        )
    }
}
