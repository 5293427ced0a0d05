/*
 * Describes the single text-box row of the notes tab and binds it to an InputTextField. The
 * ViewType enum creates the field, and updateView later pushes the text, hint and length rule into
 * it.
 */
package com.evmemex.jobs.pages.details.feature.notes

import android.content.Context

import com.evmemex.fillParent
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobDetailsViewTypeProvider
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.ViewDelegate

data class NotesItem(
        val value: CharSequence? = null,
        val hintText: CharSequence,
        val errorText: (CharSequence?) -> CharSequence?,
        override val viewType: JobDetailsViewTypeProvider = ViewType.TEXT_BOX
) : JobDetailsItems {

    override fun updateView(viewDelegate: ViewDelegate) {
        // Binding needs both the component wrapper and an InputTextField inside it; on a mismatch
        // the exception goes to ExceptionUtil.throwIfDebug and the view is left unbound.
        if (viewDelegate !is ViewDelegate.ComponentView || viewDelegate.view !is InputTextField) {
            ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${InputTextField::class.simpleName}"))
        } else {
            // errorText is handed over as the function itself, not as a computed result, so
            // evaluating it is left to the field.
            viewDelegate.view.onData(
                    TextFieldData.createForValidation(
                            inputText = value,
                            labelText = hintText,
                            minLines = 22,
                            errorText = errorText,
                    )
            )
        }
    }

    enum class ViewType : JobDetailsViewTypeProvider {
        TEXT_BOX {
            override fun getViewDelegate(context: Context): ViewDelegate =
                    InputTextField(context).fillParent()
                            .toViewDelegate(false)
        };
    }
}
