/*
 * Turns a navigate deep link whose first path segment is "project_create" into opening the job
 * creation controller with a vertical change handler.
 */
package com.evmemex.projects.deeplink

import android.net.Uri

import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.jobs.pages.create.ui.JobsCreateController

import io.reactivex.Maybe

class ProjectCreateDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {

        // A null from the callable makes the Maybe complete empty instead of emitting, so
        // unmatched URIs produce no action and no error.
        return Maybe.fromCallable {
            if (uri.isI2GNavigate && uri.firstPathSegment == "project_create") {

                GoToDeepLinkAction(JobsCreateController(), I2GVerticalChangeHandler())
            } else null
        }
    }
}
