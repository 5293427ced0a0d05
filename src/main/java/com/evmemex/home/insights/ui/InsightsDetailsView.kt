/*
 * Declares the details view contract: a UI view model over the details commands, state and effects
 * that also serves adapter items.
 */
package com.evmemex.home.insights.ui

import com.evmemex.AdapterViewModel2
import com.evmemex.UiViewModel
import com.evmemex.home.insights.ui.data.InsightDetailsContract
import com.evmemex.home.insights.ui.data.InsightDetailsItems

interface InsightsDetailsView: UiViewModel<InsightDetailsContract.DetailsCommand, InsightDetailsContract.DetailsViewState, InsightDetailsContract.DetailsViewEffect>, AdapterViewModel2<InsightDetailsItems>
