/*
 * One tab of a tab list: a label, a string value, a selected flag and the content it holds.
 */
package com.evmemex.datastore.model.secondary

interface IReportsTab {
    val label: String
    val selected: Boolean
    val tabContent: List<IReportsContent>
    val value: String
}
