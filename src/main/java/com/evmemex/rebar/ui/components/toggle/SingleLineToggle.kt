/*
 * Builds a toggle row from XML attributes or from SingleLineToggleData, with a title cell, a
 * switch and an optional info button. The attributes are read once at construction and routed
 * through onData, so both paths set up the view the same way. A click on the row is forwarded
 * either to the switch or to the info button, depending on whether an info image is given.
 */
package com.evmemex.rebar.ui.components.toggle

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.setSelectableBackground
import com.evmemex.widget.performUserClick

/**
 * A view component that represents a single line toggle, which renders a label and a switch on a single line.
 *
 * [onData] is used to update the view. [toggleChanged] observable is used to detect whether the toggle has been selected or deselected.
 */
public class SingleLineToggle @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasicToggle(context, attributeSet, defStyleAttr), ViewLayout<SingleLineToggleData> {

    init {
        initialize(context, attributeSet, defStyleAttr)
    }

    private fun initialize(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
    ) {
        // The attributes are read fully before the TypedArray is recycled, and missing ones fall
        // back to an empty title, unchecked and enabled.
        context.obtainStyledAttributes(attributeSet, R.styleable.SingleLineToggle, defStyleAttr, 0).let {
            initAttributes(it)
            it.recycle()
        }
        setOnClickListener { binding.switcher.performUserClick() }
    }

    private fun initAttributes(a: TypedArray) {
        setSelectableBackground()
        val title = a.getString(R.styleable.SingleLineToggle_title) ?: ""
        val checked = a.getBoolean(R.styleable.SingleLineToggle_checked, false)
        val enabled = a.getBoolean(R.styleable.SingleLineToggle_enabled, true)
        onData(SingleLineToggleData(title, checked, enabled))
    }

    override fun onData(data: SingleLineToggleData) {
        // Text styling follows textEnabled, not enabled, so the title can look active while the
        // row and switch are disabled.
        isEnabled = data.enabled
        binding.stackedCell.onData(
            data = StackedCellData(
                titleText = data.title,
                titleTextMaxLines = 2,
                enabled = data.textEnabled,
            ),
        )
        // Setting the check from code happens outside a touch, so toggleChanged does not emit it.
        binding.switcher.isChecked = data.checked
        binding.switcher.isEnabled = data.enabled
        setupInfoButton(data.infoImage)
    }

    /**
     * Each call resets the row click listener. With an image, the info button is shown and
     * receives the row's clicks. Without one, the button is hidden and a row click toggles the
     * switch.
     */
    private fun setupInfoButton(infoImage: ImageSource?) {
        infoImage
            ?.let {
                binding.infoButton.run {
                    visibility = View.VISIBLE
                    it.setBackground(this)
                }

                setOnClickListener {
                    binding.infoButton.performClick()
                }
            } ?: run {
            binding.infoButton.visibility = View.GONE
            setOnClickListener {
                binding.switcher.performUserClick()
            }
        }
    }
}
