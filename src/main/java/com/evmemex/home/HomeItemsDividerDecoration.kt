/*
 * Builds the home list divider from the rebar divider drawable, HomeItemsDividerMask and
 * HomeItemsDividerPadding.
 */
package com.evmemex.home

import android.content.Context
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.DividerDecoration

class HomeItemsDividerDecoration(
    context: Context
) : DividerDecoration(
    context,
    R.drawable.bg_rebar_divider,
    HomeItemsDividerMask,
    HomeItemsDividerPadding
)
