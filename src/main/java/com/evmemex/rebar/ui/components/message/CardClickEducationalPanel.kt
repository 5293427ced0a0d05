/*
 * Renders EducationalPanelData in a Material card where the whole card, not its buttons, is the
 * click target. The init block styles the card, sizes the icon and strips the positive button of
 * its background and click handling. onData then fills the inflated layout. cardClicks exposes
 * taps on the layout root as an Observable.
 */
package com.evmemex.rebar.ui.components.message

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.evmemex.bindDimenPixelSize
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.EducationalPanelBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class CardClickEducationalPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attributeSet, defStyleAttr), ViewLayout<EducationalPanelData> {

    /**
     * Inflates the same EducationalPanelBinding layout that EducationalPanel uses.
     */
    private val binding by viewBindingProvider { layoutInflater, viewGroup ->
        EducationalPanelBinding.inflate(layoutInflater, viewGroup)
    }

    private val panelElevation by bindDimenPixelSize(R.dimen.card_elevation)
    private val panelRadius by bindDimenPixelSize(R.dimen.card_radius)
    private val iconSize by bindDimenPixelSize(R.dimen.icon_size)

    init {
        context.setTheme(R.style.Theme_Rebar)
        cardElevation = panelElevation.toFloat()
        radius = panelRadius.toFloat()
        binding.image.apply {
            // Reassigns the edited params so the view lays out again, forcing the image to an
            // iconSize square whatever the layout file gives it.
            layoutParams = layoutParams.apply {
                width = iconSize
                height = iconSize
            }
        }
        // The whole card is the click target, so the button only shows its label
        binding.positive.apply {
            background = null
            isClickable = false
            isFocusable = false
        }
        // Starts GONE, so the description takes no space until onData supplies non-empty text.
        binding.description.isVisible = false

        setContentPadding(0, 0, 0, 0)
    }

    fun cardClicks(): Observable<Unit> {
        return binding.root.clicks()
    }

    override fun onData(data: EducationalPanelData) {
        data.image.setBackground(binding.image)
        binding.title.text = data.title
        // An empty description such as "" sets GONE again, so a reused panel drops text left from
        // earlier data.
        if (data.description.isNotEmpty()) {
            binding.description.text = data.description
            binding.description.isVisible = true
        } else {
            binding.description.isVisible = false
        }
        // Only a label here: the button was made non-clickable in init.
        binding.positive.text = data.positiveButton
        if (data.negativeButton != null) {
            binding.negative.text = data.negativeButton
            binding.negative.isVisible = true
        } else {
            // INVISIBLE rather than GONE, so the hidden negative button still holds its space in
            // the layout.
            binding.negative.isInvisible = true
        }
    }
}
