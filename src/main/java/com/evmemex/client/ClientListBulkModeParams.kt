/*
 * Drives bulk-selection mode on the client list page by supplying its menu and selection cap, and
 * by hiding the create button, sort bar and banner while bulk mode is shown, then restoring them.
 */
package com.evmemex.client

import android.view.Menu
import android.view.View
import androidx.appcompat.view.ActionMode
import com.evmemex.app.databinding.PageClientListBinding
import com.evmemex.datastore.model.Client
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.BulkModeParams

class ClientListBulkModeParams(
    private val binding: PageClientListBinding,
    override val maxSelectableItems: Int = 10
) : BulkModeParams<Client> {

    override val menuResId: Int = R.menu.bulk_client
    override val bulkEnabledDatabindingVariable: Int = 20
    override val bulkCheckedDatabindingVariable: Int = 133

    // Remembers the banner's visibility from before bulk mode so it can be restored afterwards
    private val initialVisibilityCache = mutableMapOf<Int, Int>()

    override fun onBulkModeVisible(enabled: Boolean, menu: Menu, mode: ActionMode) {
        val createClientButton = binding.create
        val sortLayout = binding.sortContainer.root
        val bannerLinearLayout = binding.root.findViewById<View>(R.id.banner_layout)

        // The banner's visibility is cached only on enable, before it is hidden, so a later
        // disable restores the pre-bulk state (e.g. a banner that was INVISIBLE comes back
        // INVISIBLE, not VISIBLE) and never the GONE it was set to here.
        if (enabled && bannerLinearLayout != null) {
            initialVisibilityCache[bannerLinearLayout.id] = bannerLinearLayout.visibility
        }

        createClientButton.setVisibility(if (enabled) View.GONE else View.VISIBLE)
        sortLayout.setVisibility(if (enabled) View.GONE else View.VISIBLE)

        // The banner is looked up by id and may be absent from the layout, so it is skipped when
        // null; with no cached entry it falls back to VISIBLE.
        if (bannerLinearLayout != null) {
            bannerLinearLayout.setVisibility(
                if (!enabled)
                    initialVisibilityCache.get(bannerLinearLayout.id) ?: View.VISIBLE else View.GONE
            )
        }
    }

}
