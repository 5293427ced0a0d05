/*
 * Content item that is a link, holding a display label and a URL string.
 */
package com.evmemex.datastore.model.secondary

interface IReportsLink : IReportsContent {
    val label: String
    val url: String
}
