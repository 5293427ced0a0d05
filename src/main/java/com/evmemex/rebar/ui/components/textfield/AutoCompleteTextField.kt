package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.components.textfield.adapter.CustomArrayAdapter
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable

/**
 * A text field whose suggestions come from [AutoCompleteTextData.adapterData], with an optional
 * action button (for example add or clear) at its end.
 */
class AutoCompleteTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewLayout<AutoCompleteTextData> {

    private val textInputLayout = TextInputLayout(context)
    private val editText = MaterialAutoCompleteTextView(textInputLayout.context)
    private val actionButton = ImageView(context)

    init {
        textInputLayout.addView(editText)
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(textInputLayout, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(actionButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onData(data: AutoCompleteTextData) {
        textInputLayout.hint = data.hint
        // Text equal to what is shown is not set again, so the cursor stays where the user left it.
        data.inputText?.let { if (it.toString() != editText.text?.toString()) editText.setText(it, false) }
        data.imeOptions?.let { editText.imeOptions = it }
        editText.isFocusable = !data.isReadOnly
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(data.startDrawable ?: 0, 0, 0, 0)
        actionButton.isVisible = data.actionButton != null
        data.actionButton?.setBackground(actionButton)
        editText.setAdapter(CustomArrayAdapter(context, data.adapterData, onError = { textInputLayout.error = it }))
    }

    fun actionButtonClicks(): Observable<Unit> = actionButton.clicks()

    /** Text as typed, starting with the text shown at subscription time. */
    fun textChanges(): Observable<CharSequence> = editText.textChanges()

    fun textFocus(): Observable<Boolean> = editText.focusChanges()
}
