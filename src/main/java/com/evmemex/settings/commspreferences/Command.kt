/*
 * Defines the closed set of commands for the communication preferences settings screen, from
 * loading and submit signals to list data, single adapter items and checked states for options and
 * section headers.
 */
package com.evmemex.settings.commspreferences

import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.widget.AdapterItem2

/**
 * Sealed, so a when over these commands must cover every case; each is also a
 * com.evmemex.Command.
 */
sealed class Command : com.evmemex.Command {
    object Initialize : Command()
    object ShowLoading : Command()
    object HideLoading : Command()
    
    object SubmitCommsPreferences : Command()
    
    /**
     * Carries the whole item list at once, while UpdateAdapterItem carries one item wrapped in
     * AdapterItem2.
     */
    data class PopulateAdapterData(val data: List<CommsPreferenceItem>) : Command()
    data class UpdateAdapterItem(val item: AdapterItem2<CommsPreferenceItem>) : Command()
    
    /**
     * Option and section-header commands come in Toggle and Update pairs, each pairing the item
     * with a checked flag.
     */
    data class ToggleOption(val option: CommsPreferenceItem.Option, val isChecked: Boolean) : Command()
    data class UpdateOption(val updatedOption: CommsPreferenceItem.Option, val isChecked: Boolean) : Command()
    
    data class ToggleSectionHeaderOption(
        val sectionHeader: CommsPreferenceItem.SectionHeader,
        val isChecked: Boolean
    ) : Command()
    data class UpdateSection(
        val updatedSectionHeader: CommsPreferenceItem.SectionHeader,
        val isChecked: Boolean
    ) : Command()
}
