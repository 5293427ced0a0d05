/*
 * One chart series: Float data points, colors as both strings and ints, URLs, and nested cards as
 * details.
 */
package com.evmemex.datastore.model.secondary

interface IReportsChartDataset {
    val colors: List<String>
    val data: List<Float>
    val details: List<IReportsCard>
    val hasLabel: Boolean
    val intColors: List<Int>
    val label: String
    val urls: List<String>
}
