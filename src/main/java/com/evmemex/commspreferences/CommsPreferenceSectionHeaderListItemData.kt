/*
 * Carries what a comms-preference section header displays: a title string resource, optional
 * toggle data (null when there is none) and top-divider visibility.
 */
package com.evmemex.commspreferences

import androidx.annotation.StringRes
import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.toggle.SublineToggleData

data class CommsPreferenceSectionHeaderListItemData(
  @StringRes val titleResId: Int,
  val sectionOptionData: SublineToggleData?,
  val isTopDividerVisible: Boolean,
) : ComponentDataType
