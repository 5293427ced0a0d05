/*
 * Models the rows of a communication-preferences list as sealed item kinds, each tagged with a
 * view type whose integer code getByValue maps back.
 */
package com.evmemex.ftu.commspreferences

import androidx.annotation.StringRes

sealed class CommsPreferenceItem(val viewType: CommsPreferenceItemViewType) {

    object OnboardingTitleSubtitle : CommsPreferenceItem(CommsPreferenceItemViewType.ONBOARDING_TITLE_SUBTITLE)

    /**
     * A header may carry an Option as its toggle; null leaves a title-only header.
     */
    data class SectionHeader(
        @StringRes val titleId: Int,
        val sectionToggle: Option? = null,
        val isTopDividerVisible: Boolean = false,
    ) : CommsPreferenceItem(CommsPreferenceItemViewType.SECTION_HEADER)

    data class Option(
        val title: String,
        val subtitle: String,
        val sectionType: SectionType,
        val isChecked: Boolean,
        val isEnabled: Boolean,
        val groupId: String,
    ) : CommsPreferenceItem(CommsPreferenceItemViewType.OPTION)

    enum class CommsPreferenceItemViewType(val type: Int) {
        ONBOARDING_TITLE_SUBTITLE(0),
        SECTION_HEADER(1),
        OPTION(2);

        companion object {
            /**
             * An unknown code, such as 3, yields null rather than throwing.
             */
            fun getByValue(value: Int) = values().find { it.type == value }
        }
    }
}
