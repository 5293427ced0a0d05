/*
 * Alert view that binds ActionAlertData into a bound child layout and exposes its two
 * call-to-action buttons as streams of action strings. onData sets the icon, title, message and
 * buttons, and stores each button's action in a field. The click streams read those fields when a
 * click happens, so each click reports the action from the latest onData call.
 */
package com.evmemex.rebar.ui.components.message

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.ActionAlertBinding
import com.evmemex.rebar.ui.utils.childViewBindingProvider
import com.evmemex.rx.Optional
import com.evmemex.rx.filterPresent
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

internal open class ActionAlert
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewLayout<ActionAlertData> {

    private val binding by childViewBindingProvider(ActionAlertBinding::inflate)

    private var cta1Action: String? = null
    private var cta2Action: String? = null

    // A click maps to the current cta1Action; filterPresent drops it while that is null, as before
    // the first onData or after data without cta1.
    fun cta1Clicks(): Observable<String> = binding.cta1.clicks().map { Optional.of(cta1Action) }.filterPresent()
    fun cta2Clicks(): Observable<String> = binding.cta2.clicks().map { Optional.of(cta2Action) }.filterPresent()

    // A customPictogram overrides the urgency icon; with no pictogram and NORMAL urgency,
    // ic_alert32 becomes the icon background.
    override fun onData(data: ActionAlertData) {
        (data.customPictogram ?: ImageSource.Resource(data.urgency.drawableRes)).setBackground(binding.icon)
        // The title is hidden only when null, so an empty title still leaves the view visible.
        binding.titleText.isVisible = data.title != null
        binding.titleText.text = data.title
        binding.message.text = data.message
        // A button shows only for non-empty text, so a Cta with empty text stays hidden while its
        // action is still stored.
        binding.cta1.isVisible = !data.cta1?.text.isNullOrEmpty()
        binding.cta1.text = data.cta1?.text
        this.cta1Action = data.cta1?.action
        binding.cta2.isVisible = !data.cta2?.text.isNullOrEmpty()
        binding.cta2.text = data.cta2?.text
        this.cta2Action = data.cta2?.action
    }
}
