/*
 * Lambda that wraps an Android string resource id in a StringInfo.
 */
package com.evmemex.statement

import com.evmemex.StringInfo

private val StatementViewControllerPaymentOptionStringInfo = { resId: Int->
	StringInfo(resId)
}
