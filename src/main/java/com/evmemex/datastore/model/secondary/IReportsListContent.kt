/*
 * One list row: label, sublabel, Long total, URL and foreground color, each with a matching
 * Boolean has- flag.
 */
package com.evmemex.datastore.model.secondary

interface IReportsListContent {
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
