/*
 * Chart content item with string labels, datasets, and Long baseline and highlight values, each
 * value paired with a has- flag.
 */
package com.evmemex.datastore.model.secondary

interface IReportsChart : IReportsContent {
    val chartBaseline: Long
    val chartDatasets: List<IReportsChartDataset>
    val chartHighlight: Long
    val chartLabels: List<String>
    val hasChartBaseline: Boolean
    val hasChartHighlight: Boolean
}
