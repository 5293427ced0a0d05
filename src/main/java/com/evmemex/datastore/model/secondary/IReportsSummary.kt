/*
 * Content item with the same ten fields as a list row, but usable directly as report content.
 */
package com.evmemex.datastore.model.secondary

interface IReportsSummary : IReportsContent {
    val foregroundColor: String
    val hasForegroundColor: Boolean
    val hasLabel: Boolean
    val hasSublabel: Boolean
    val hasTotal: Boolean
    val hasUrl: Boolean
    val label: String
    val sublabel: String
    val total: Long
    val url: String
}
