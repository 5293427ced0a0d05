/*
 * Content item grouping a list of tabs, each carrying its own content.
 */
package com.evmemex.datastore.model.secondary

interface IReportsTabList : IReportsContent {
    val tabs: List<IReportsTab>
}
