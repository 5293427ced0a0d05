/*
 * Answers navigate deep links whose first path segment is "setup_invoicing_page" by opening the
 * template editor in FTU design mode with its next menu shown. Any other URI gives an empty Maybe.
 */
package com.evmemex.ftu

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.settings.templateeditor.TemplateEditorNav
import io.reactivex.Maybe

class GetStartedInvoicingDeepLinkHandler() : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            // Both checks must pass; returning null from fromCallable completes the Maybe empty
            // without an error.
            if (uri.isI2GNavigate && uri.firstPathSegment == "setup_invoicing_page") {
                GoToDeepLinkAction(
                    TemplateEditor.Controller.create(
                        TemplateEditor.SubPageInfo(
                            type = TemplateEditorNav.Type.FTU_DESIGN,
                            showNextMenu = true
                        )
                    ),
                    uri.changeHandler
                )
            } else null
        }
    }
}
