/*
 * Shows EducationalPanelData in a Material card with two separately clickable buttons. The init
 * block applies the card's elevation, radius and zero content padding. onData fills the inflated
 * layout. positiveClicks and negativeClicks expose each button's taps as Observables for callers
 * to subscribe to.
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

class EducationalPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attributeSet, defStyleAttr), ViewLayout<EducationalPanelData> {

    private val binding by viewBindingProvider { layoutInflater, viewGroup ->
        EducationalPanelBinding.inflate(layoutInflater, viewGroup)
    }

    private val panelElevation by bindDimenPixelSize(R.dimen.card_elevation)
    private val panelRadius by bindDimenPixelSize(R.dimen.card_radius)

    init {
        context.setTheme(R.style.Theme_Rebar)
        cardElevation = panelElevation.toFloat()
        radius = panelRadius.toFloat()
        setContentPadding(0, 0, 0, 0)
    }

    fun positiveClicks(): Observable<Unit> {
        return binding.positive.clicks()
    }

    /**
     * An invisible view gets no touches, so this stream stays silent while negativeButton is null.
     */
    fun negativeClicks(): Observable<Unit> {
        return binding.negative.clicks()
    }

    override fun onData(data: EducationalPanelData) {
        data.image.setBackground(binding.image)
        binding.title.text = data.title
        // Assigned without a visibility check, unlike CardClickEducationalPanel, so empty text
        // leaves the view in place.
        binding.description.text = data.description
        binding.positive.text = data.positiveButton
        if (data.negativeButton != null) {
            binding.negative.text = data.negativeButton
            binding.negative.isVisible = true
        } else {
            // INVISIBLE keeps the negative button's space in the layout while hiding it.
            binding.negative.isInvisible = true
        }
    }
}
