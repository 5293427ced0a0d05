package com.evmemex.document

/**
 * True for every tab except ALL.
 */
internal object IsNotAllTab : (DocumentList.Tabs) -> Boolean {
    override fun invoke(p1: DocumentList.Tabs): Boolean {
        return p1 != DocumentList.Tabs.ALL
    }
}
