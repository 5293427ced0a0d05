/*
 * Extracts the credit memo list from a zombie credit memos response and returns it without
 * filtering or mapping.
 */
package com.evmemex.network

import com.evmemex.datastore.model.CreditMemo
import com.evmemex.network.response.ZombieCreditMemosResponse

internal object ZombieCreditMemosMapper : (ZombieCreditMemosResponse) -> List<CreditMemo> {
    override fun invoke(zombieCreditMemosResponse: ZombieCreditMemosResponse): List<CreditMemo> {
        return zombieCreditMemosResponse.credit_memos
    }
}
