/*
 * Renders a comms-preferences section header: onData sets the title and divider, and it shows the
 * toggle, fed with the section option data, only when that data exists; toggleChanged relays the
 * toggle's events to subscribers.
 */
package com.evmemex.commspreferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.evmemex.app.databinding.ListItemCommsPreferenceHeaderBinding
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.utils.viewBindingProvider

import io.reactivex.Observable

class CommsPreferencesSectionHeaderItem(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<CommsPreferenceSectionHeaderListItemData> {

    private val binding by viewBindingProvider(ListItemCommsPreferenceHeaderBinding::inflate)

    fun toggleChanged(): Observable<Boolean> = binding.toggle.toggleChanged()

    override fun onData(data: CommsPreferenceSectionHeaderListItemData) {

        binding.name.setText(data.titleResId)
        // INVISIBLE rather than GONE keeps the divider's space, so headers line up whether or not
        // it shows.
        binding.topDivider.visibility = if (data.isTopDividerVisible) View.VISIBLE else View.INVISIBLE

        data.sectionOptionData?.let {
            binding.toggle.apply {
                visibility = View.VISIBLE
                onData(it)
            }
        } ?: run {
            // With no option data the toggle is removed from layout entirely, so the header takes
            // no room for it.
            binding.toggle.visibility = View.GONE
        }
    }

}
