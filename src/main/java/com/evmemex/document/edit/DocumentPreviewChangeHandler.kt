package com.evmemex.document.edit

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

/**
 * Fades between a document and its preview. The flag is kept so copies made by the router (on
 * restore) carry it too.
 */
class DocumentPreviewChangeHandler(private val isMakingFirstInteraction: Boolean = false) : FadeChangeHandler() {

    override fun copy(): ControllerChangeHandler = DocumentPreviewChangeHandler(isMakingFirstInteraction)
}
