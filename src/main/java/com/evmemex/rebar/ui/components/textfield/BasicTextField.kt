package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.widget.rx.TextViewEditorActionEvent
import com.evmemex.widget.rx.editorActionEvents
import com.evmemex.widget.rx.focusChanges
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * Base of the rebar text fields: a TextInputLayout (id text_input_layout) holding a
 * TextInputEditText (id text_input_edit_text), both themed by [themeRes].
 */
abstract class BasicTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes themeRes: Int,
    defStyle: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(ContextThemeWrapper(context, themeRes), attrs, defStyle, defStyleRes), ViewLayout<TextFieldData> {

    class Binding(val textInputLayout: TextInputLayout, val textInputEditText: TextInputEditText)

    protected val binding: Binding

    private var errorWatcher: TextWatcher? = null

    init {
        val textInputLayout = TextInputLayout(getContext(), attrs).apply { id = R.id.text_input_layout }
        val textInputEditText = TextInputEditText(textInputLayout.context).apply { id = R.id.text_input_edit_text }
        textInputLayout.addView(textInputEditText)
        addView(textInputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(textInputLayout, textInputEditText)
    }

    private var data: TextFieldData? = null

    // True while onData sets the text, so that textChanges() passes on typed text only.
    private var settingText = false

    val editText: TextInputEditText
        get() = binding.textInputEditText

    /** The data last shown, with the text as it is typed now. */
    fun contentData(): TextFieldData =
        (data ?: TextFieldData(binding.textInputEditText.id)).copy(inputText = binding.textInputEditText.text)

    fun addTextChangedListener(watcher: TextWatcher) = binding.textInputEditText.addTextChangedListener(watcher)

    internal fun editorActions(imeAction: Int): Observable<Unit> =
        RxTextView.editorActions(binding.textInputEditText) { it == imeAction }.map { Unit }

    override fun onData(data: TextFieldData) {
        this.data = data
        val editText = binding.textInputEditText
        editText.id = data.id
        // Text equal to what is shown is not set again, so the cursor stays where the user left it.
        data.inputText?.let { if (it.toString() != editText.text?.toString()) { settingText = true; editText.setText(it); settingText = false } }
        data.labelText?.let { binding.textInputLayout.hint = it }
        data.placeholderText?.let { binding.textInputLayout.placeholderText = it }
        data.helperText?.let { binding.textInputLayout.helperText = it }
        binding.textInputLayout.error = data.errorText
        data.readOnly?.let { editText.isFocusable = !it; editText.isCursorVisible = !it }
        data.imeAction?.let { editText.imeOptions = it }
        data.inputType?.let { editText.inputType = it }
        data.minLines?.let { editText.minLines = it }

        errorWatcher?.let { editText.removeTextChangedListener(it) }
        errorWatcher = null
        when (val validator = data.validator) {
            is TextFieldData.Validation.External -> validator.validate(editText)
            is TextFieldData.Validation.ErrorValue -> {
                binding.textInputLayout.error = validator.validate(editText.text)
                // With the input check on, the error follows every edit.
                if (validator.enableInputCheck) {
                    errorWatcher = editText.addTextChangedListener(afterTextChanged = {
                        binding.textInputLayout.error = validator.validate(it)
                    })
                }
            }
            null -> Unit
        }
    }

    /** Text typed by the user, without the text shown at subscription time. */
    fun textChanges(): Observable<String> =
        RxTextView.textChanges(binding.textInputEditText).skipInitialValue().filter { !settingText }.map { it.toString() }

    fun focusChanges(): Observable<Boolean> = binding.textInputEditText.focusChanges()

    fun editorActionEvents(): Observable<TextViewEditorActionEvent> = binding.textInputEditText.editorActionEvents()
}

/** Presses of the keyboard action [imeAction], for example EditorInfo.IME_ACTION_DONE. */
fun BasicTextField.continueActions(imeAction: Int): Observable<Unit> = editorActions(imeAction)
