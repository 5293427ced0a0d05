/*
 * Content item holding a list of row entries shaped by IReportsListContent.
 */
package com.evmemex.datastore.model.secondary

interface IReportsList : IReportsContent {
    val content: List<IReportsListContent>
}
