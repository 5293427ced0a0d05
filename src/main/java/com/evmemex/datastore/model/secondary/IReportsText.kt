package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.model.ReportsEntity

/**
 * Text content item: a label with alignment and foreground color, plus a URL with its has- flag.
 */
interface IReportsText : IReportsContent {
    val alignment: ReportsEntity.ReportsText.Alignment
    val foregroundColor: String
    val hasUrl: Boolean
    val label: String
    val url: String
}
