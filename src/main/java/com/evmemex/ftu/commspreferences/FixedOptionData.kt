/*
 * Pairs each fixed communication option with its title and caption string resources and its
 * section. Any entry can be turned into a CommsPreferenceItem.Option for the preferences list.
 */
package com.evmemex.ftu.commspreferences

import androidx.annotation.StringRes
import com.evmemex.StringInfo
import com.evmemex.ftu.R

internal enum class FixedOptionData(
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int,
    val sectionType: SectionType
) {
    Email(
        titleId = R.string.comms_pref_option_title_email,
        subtitleId = R.string.comms_pref_option_caption_email,
        sectionType = SectionType.EMAIL
    ),
    /**
     * Shares SectionType.EMAIL with Email, so both entries land in the same section.
     */
    EmailSectionHeader(
        titleId = R.string.comms_pref_option_title_email_section_header,
        subtitleId = R.string.comms_pref_option_caption_email_section_header,
        sectionType = SectionType.EMAIL
    ),
    Push(
        titleId = R.string.comms_pref_option_title_push,
        subtitleId = R.string.comms_pref_option_caption_push,
        sectionType = SectionType.PUSH
    ),
    AppNotifications(
        titleId = R.string.comms_pref_option_title_app_notifications,
        subtitleId = R.string.comms_pref_option_caption_app_notifications,
        sectionType = SectionType.PUSH
    );

    /**
     * With the defaults this gives an unchecked, enabled option. Title and subtitle are resolved
     * through StringInfo, and the last argument is passed positionally as an empty string.
     */
    fun item(
        isChecked: Boolean = false,
        isEnabled: Boolean = true
    ): CommsPreferenceItem.Option =
        CommsPreferenceItem.Option(
            title = StringInfo(titleId).toString(),
            subtitle = StringInfo(subtitleId).toString(),
            sectionType = sectionType,
            isChecked = isChecked,
            isEnabled = isEnabled,
            ""
        )
}
