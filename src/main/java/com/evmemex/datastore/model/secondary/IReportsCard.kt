/*
 * Read-only report card: a title, subtitle and filter list, each paired with a Boolean has- flag,
 * over a list of content items.
 */
package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.model.ReportsEntity

interface IReportsCard {
    val content: List<IReportsContent>
    val filter: List<ReportsEntity.ReportsFilter>
    val hasFilter: Boolean
    val hasSubtitle: Boolean
    val hasTitle: Boolean
    val subtitle: String
    val title: String
}
