/*
 * Renders a toggle row from XML attributes or from SublineToggleData. Each onData call sets the
 * title and subtitle, the switch state, and whether the info button and left icon show. A row tap
 * goes to the switch, or to the info button when an info image is set.
 */
package com.evmemex.rebar.ui.components.toggle

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.setSelectableBackground
import com.evmemex.widget.performUserClick
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class SublineToggle(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicToggle(context, attributeSet, defStyleAttr), ViewLayout<SublineToggleData> {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    init {
        // This must run before the listener below. initialize ends in onData, whose
        // setupInfoButton sets its own row listener, and the listener below then replaces it.
        initialize(context, attributeSet, defStyleAttr)
        setOnClickListener {
            binding.switcher.performUserClick()
        }
    }

    private fun initialize(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.SublineToggle,
            defStyleAttr,
            0
        )
        initAttributes(array)
        // The array is recycled only after initAttributes has read every value from it.
        array.recycle()
    }

    private fun initAttributes(typedArray: TypedArray) {
        setSelectableBackground()
        // A missing title or subtitle falls back to empty text. XML never supplies an info image
        // or a left icon, so both stay hidden after inflation.
        val title = typedArray.getString(R.styleable.SublineToggle_title) ?: ""
        val subtitle = typedArray.getString(R.styleable.SublineToggle_subtitle) ?: ""
        val checked = typedArray.getBoolean(R.styleable.SublineToggle_checked, false)
        val enabled = typedArray.getBoolean(R.styleable.SublineToggle_enabled, true)
        onData(SublineToggleData(title, subtitle, checked, enabled))
    }

    fun infoButtonClick(): Observable<Unit> = binding.infoButton.clicks()

    /**
     * Each call overwrites all view state, including the row click listener, so the last data
     * bound decides how a tap behaves.
     */
    override fun onData(data: SublineToggleData) {
        isEnabled = data.enabled
        binding.stackedCell.onData(StackedCellData(data.title, data.subtitle, 2, 2))
        binding.switcher.isChecked = data.checked
        binding.switcher.isEnabled = data.enabled
        setupInfoButton(data.infoImage)
        setupLeftIcon(data.leftIcon)
    }

    private fun setupInfoButton(infoImage: ImageSource?) {
        if (infoImage != null) {
            binding.infoButton.apply {
                isVisible = true
                infoImage.setBackground(this)
            }
            // With an info image, a tap anywhere on the row acts as an info button tap and does
            // not flip the switch.
            setOnClickListener {
                binding.infoButton.performClick()
            }
        } else {
            binding.infoButton.isVisible = false
            setOnClickListener {
                binding.switcher.performUserClick()
            }
        }
    }

    private fun setupLeftIcon(image: ImageSource?) {
        if (image != null) {
            binding.icon.apply {
                isVisible = true
                image.setBackground(this)
            }
        } else {
            binding.icon.isVisible = false
        }
    }
}
