/*
 * Predicate that is true for every document list tab except ALL.
 */
package com.evmemex.document

internal object IsNotAllTab : (DocumentList.Tabs) -> Boolean {
    override fun invoke(tab: DocumentList.Tabs): Boolean {
        return tab != DocumentList.Tabs.ALL
    }
}
