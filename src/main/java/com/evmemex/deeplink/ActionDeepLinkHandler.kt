/*
 * Turns i2g action URIs into deep-link actions: the first path segment picks the action, and query
 * parameters supply its arguments. The mapping runs lazily inside a Maybe, so an unknown segment,
 * a non-action URI or a missing required parameter completes empty instead of emitting.
 * removeAllSignatureDeeplink builds the URI that the remove_all_signatures branch parses back.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.evmemex.decodeBase64
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.DocumentCreateDeeplinkHandler
import com.evmemex.feature.FetchFeaturesJob
import com.evmemex.job.BaseJob
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.editmobile.TrackingObjectTypeOfMfa
import com.evmemex.mfa.enforce.EnforceMfaRoutes
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.settings.job.SyncSettingsJob
import io.reactivex.Maybe

object ActionDeepLinkHandler : DeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            // Both the i2g check and the "action" host must match, otherwise the callable returns
            // null and the Maybe is empty.
            if (uri.isI2GAction()) {
                when (uri.firstPathSegment) {
                    "error" -> ErrorDeepLinkAction(uri.safeGetQueryParameter("message"))
                    "refresh_settings" -> ExecuteJobDeepLinkAction(SyncSettingsJob())
                    "refresh_features" ->
                        if (uri.safeGetQueryParameter("refresh_settings") == "true") {
                            // Only the exact value "true" adds the settings sync, queued after the
                            // feature fetch in list order; any other value or no parameter runs
                            // the fetch alone.
                            ExecuteMultipleJobsDeepLinkAction(listOf<BaseJob>(FetchFeaturesJob(), SyncSettingsJob()))
                        } else {
                            ExecuteJobDeepLinkAction(FetchFeaturesJob())
                        }
                    "add_mobile_number" -> {
                        GoToDeepLinkAction(
                            MfaEditMobileController.create(
                                trackingSource = MfaVerifySource.DEEP_LINK,
                                trackingObjectType = TrackingObjectTypeOfMfa.ENFORCE_MFA
                            ),
                            changeHandler = with(DocumentCreateDeeplinkHandler) { uri.changeHandler }
                        )
                    }
                    "confirm_phone_number" -> GoToDeepLinkAction(
                        EnforceMfaRoutes.getLockMfaController(true),
                        changeHandler = I2GVerticalChangeHandler()
                    )
                    "dismiss" -> GoBackDeepLinkAction()
                    "marketing" -> {
                        // Without parameter "a" the let is skipped and the Maybe is empty; a
                        // missing "b" only makes the payload an empty string.
                        uri.safeGetQueryParameter("a")?.let { action ->
                            val data = uri.safeGetQueryParameter("b")?.decodeBase64() ?: ""
                            MarketingDeepLinkAction(action, data)
                        }
                    }
                    "remove_all_signatures" -> {
                        val id = uri.safeGetQueryParameter("localDocId")
                        val docType = uri.safeGetQueryParameter("docType")

                        // Both parameters are required; if either is absent the branch yields null
                        // and no action is emitted.
                        if (id != null && docType != null) {
                            // valueOf throws IllegalArgumentException for a name that matches no
                            // DocumentType constant, and fromCallable turns that into an error
                            // signal rather than an empty result.
                            RemoveSignaturesDeepLinkAction(id, DocumentType.valueOf(docType))
                        } else null
                    }
                    "dhc" -> DatabaseBackupDeepLinkAction()
                    else -> null
                }
            } else {
                null
            }
        }
    }

    private fun Uri.isI2GAction() = isI2G() && host == "action"

    fun removeAllSignatureDeeplink(localDocId: String, docType: DocumentType
    ) = "i2g://action/remove_all_signatures?localDocId=$localDocId&docType=$docType"

}
