/*
 * Builds the row lists for communication preferences: a two-row onboarding list from
 * FixedOptionData, and a settings list laid out as email header, one option per email-channel
 * subscription group in input order, push header, then the app-notifications row.
 */
package com.evmemex.ftu.commspreferences

import com.evmemex.ftu.R
import com.evmemex.ftu.commspreferences.CommsPreferenceItem.Option
import com.evmemex.ftu.commspreferences.CommsPreferenceItem.SectionHeader
import com.evmemex.network.response.commspreferences.SubscriptionGroup

class CommsPreferencesItemListFactory {
    fun getOnboardingItemList() = listOf(FixedOptionData.Email, FixedOptionData.Push).map { it.item(true) }

    fun settingsItemList(
        globalStatus: String?,
        groups: List<SubscriptionGroup>,
        shouldRegisterForPush: Boolean,
    ): List<CommsPreferenceItem> {
        // Read once so the header toggle and every email option's enabled flag agree; any status
        // other than opted_in leaves each group option disabled.
        val isGlobalEmailSubscribed = isGlobalEmailSubscribed(globalStatus)
        return listOf(
            SectionHeader(
                titleId = R.string.comms_pref_section_header_title_email,
                sectionToggle = FixedOptionData.EmailSectionHeader.item(isGlobalEmailSubscribed, true),
            )
        ) + groups.filter { it.channel == SectionType.EMAIL.typeString }
            .map {
                Option(
                    title = it.name,
                    subtitle = it.description,
                    sectionType = SectionType.EMAIL,
                    isChecked = isEmailGroupSubscribed(it.status),
                    isEnabled = isGlobalEmailSubscribed, // false -> disabled
                    groupId = it.id,
                )
            } + listOf(
            SectionHeader(titleId = R.string.comms_pref_section_header_title_push, isTopDividerVisible = true),
            FixedOptionData.AppNotifications.item(shouldRegisterForPush, true)
        )
    }

    /**
     * Both helpers use exact, case-sensitive matches; null or any other status counts as not
     * subscribed.
     */
    private fun isGlobalEmailSubscribed(globalStatus: String?) = globalStatus == "opted_in"

    private fun isEmailGroupSubscribed(status: String?) = status == "Subscribed"
}
