/*
 * Turns each Unit trigger into the create button's center point in window coordinates.
 */
package com.evmemex.document

import android.graphics.Point
import com.evmemex.app.databinding.PageDocumentListBinding
import com.evmemex.widget.centerLocationInWindow

internal class CreateDocumentButtonLocation internal constructor(private val controller: DocumentList.Controller) : Function1<Unit, Point> {

    override fun invoke(trigger: Unit): Point =
        (controller.dataBinding as PageDocumentListBinding).create.centerLocationInWindow
}
