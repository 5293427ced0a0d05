/*
 * A TabLayout built on a context wrapped with a default tab style, where every tab made through
 * newTab carries the tablayout_tab custom view.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.evmemex.jobs.R
import com.evmemex.rebar.ui.utils.StyleWrapper

class I2GTabLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleRes: Int = R.style.Widget_Design_TabLayout,
        defStyleAttr: Int = R.attr.tabStyle
) : TabLayout(StyleWrapper(context, defStyleRes), attributeSet, defStyleAttr) {


    override fun newTab(): Tab {
        val tab   = super.newTab()
        // The layout comes from a different R class than the style defaults above.
        tab.setCustomView(com.evmemex.invoice2goplus.R.layout.tablayout_tab)
        return tab
    }

}
