/*
 * Copies the held total state with totalCount set to the incoming value; other fields stay the
 * same.
 */
package com.evmemex.document

internal class WithTotalCount(private val totalState: DocumentList.TotalState) : (Long) -> DocumentList.TotalState {

    override fun invoke(p1: Long): DocumentList.TotalState {
        return totalState.copy(totalCount = p1)
    }
}
