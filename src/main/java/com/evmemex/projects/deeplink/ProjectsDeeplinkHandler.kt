/*
 * Turns a navigate deep link whose first path segment is "projects" into showing the jobs list.
 * Any other URI yields an empty Maybe.
 */
package com.evmemex.projects.deeplink

import android.net.Uri

import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.jobs.JobsListController

import io.reactivex.Maybe

class ProjectsDeeplinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {

        return Maybe.fromCallable {
            if (uri.isI2GNavigate && uri.firstPathSegment == "projects") {

                // The transition comes from the URI's own changeHandler. The TAG is passed so that
                // the controller can be identified by tag.
                GoToDeepLinkAction(
                    JobsListController(),
                    uri.changeHandler,
                    JobsListController.TAG
                )
            } else null
        }
    }

    private companion object
}
