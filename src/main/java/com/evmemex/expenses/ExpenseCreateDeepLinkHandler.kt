/*
 * Turns a URI that passes isI2GNavigate and whose first path segment is expense_create into a
 * GoToDeepLinkAction that opens the expense editor with no expense; any other URI makes the Maybe
 * complete empty.
 */
package com.evmemex.expenses

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class ExpenseCreateDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            if (uri.isI2GNavigate && uri.firstPathSegment == "expense_create") {
                GoToDeepLinkAction(EditExpense.Controller.create(null), uri.changeHandler)
            }
            else null
        }
    }
}
