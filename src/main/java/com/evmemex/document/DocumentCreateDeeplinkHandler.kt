/*
 * Maps navigate URIs whose first path segment is exactly one of four "_create" names to an action
 * that opens an empty document editor of that type. No id, server call or DAO is involved. The
 * controller is built synchronously inside fromCallable. Any other URI yields an empty Maybe.
 */
package com.evmemex.document

import android.net.Uri
import com.evmemex.datastore.model.DocumentType
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.document.edit.EditDocument
import io.reactivex.Maybe
import java.security.InvalidParameterException
import timber.log.Timber

object DocumentCreateDeeplinkHandler : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            // Because matches() needs a full match, "invoice_create_draft" is rejected here.
            val regex = Regex("(invoice_create)|(estimate_create)|(purchase_order_create)|(credit_memo_create)")
            // check the events which need to start creation of documents
            if (uri.isI2GNavigate
                && uri.firstPathSegment?.matches(regex) == true
            ) {
                // The regex allows only the four names handled below, so the else branch is
                // reached only if the regex and this list diverge.
                val controller = when (uri.firstPathSegment) {
                    "purchase_order_create" -> EditDocument.Controller.create(
                        invId = null,
                        docType = DocumentType.PURCHASE_ORDER,
                        isNewDocument = true
                    )
                    "invoice_create" -> EditDocument.Controller.create(
                        invId = null,
                        docType = DocumentType.INVOICE,
                        isNewDocument = true
                    )
                    "estimate_create" -> EditDocument.Controller.create(
                        invId = null,
                        docType = DocumentType.ESTIMATE,
                        isNewDocument = true
                    )
                    "credit_memo_create" -> EditDocument.Controller.create(
                        invId = null,
                        docType = DocumentType.CREDIT_MEMO,
                        isNewDocument = true
                    )
                    else -> {
                        // The mismatch is logged instead of thrown, so the Maybe completes empty
                        // rather than erroring.
                        Timber.e(
                            InvalidParameterException(
                                "Document of type ${uri.firstPathSegment} is not recognised"
                            )
                        )
                        null
                    }
                }

                // A null controller makes run return null, so the Maybe completes empty.
                controller?.run { GoToDeepLinkAction(this, uri.changeHandler) }
            } else {
                // A URI that is not a navigate URI, or that has a non-create segment, ends here
                // with an empty Maybe.
                null
            }
        }
    }
}
