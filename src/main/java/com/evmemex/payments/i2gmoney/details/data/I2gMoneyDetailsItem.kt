/*
 * Describes each row of a money-details list as a sealed hierarchy, where every subclass fixes its
 * view type and derives a private id from the hashCode of one key field. Companion factories build
 * the rows. Fixed rows such as sections, footers and banners take only string resources, while
 * toggles and the limits footer read banking, card-payment or instant payout settings at build
 * time. The nested enum pairs each view type with an integer code, and getByValue maps a code back
 * to its enum constant.
 */
package com.evmemex.payments.i2gmoney.details.data

import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.LimitDirection
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings
import com.evmemex.rebar.ui.components.ImageSource
import java.util.Currency
import java.util.Locale

/**
 * The id comes from a single field per subclass, not from the whole row. Two rows of the same
 * subclass with equal keys share an id even when their other fields differ.
 */
sealed class I2gMoneyDetailsItem(
    val viewType: I2gMoneyDetailsViewType,
    private val id: Int
) {

    /**
     * An Int's hashCode is the int itself, so a section's id equals its string resource id.
     */
    data class Section(val text: Int) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.SECTION, text.hashCode()) {
        companion object {
            fun forBankAccount() = Section(R.string.evmemex_money_linked_bank_label)
            fun forPaymentMethod() = Section(R.string.document_heading_payment_methods)
            fun forInstantPayout() = Section(R.string.instant_payout_setting_section_title)
        }
    }

    /**
     * The id follows the hashCode of the entire bankDetails object.
     */
    data class LinkedCell(val bankDetails: I2gMoneyExternalBankDetails) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.LINKED_CELL, bankDetails.hashCode()) {
        companion object {
            fun forExternalBank(bankDetails: I2gMoneyExternalBankDetails) = LinkedCell(bankDetails)
        }
    }

    /**
     * Only the title feeds the id and actionText is ignored, so the two factories differ in id
     * through their distinct titles.
     */
    data class UnlinkedCell(val title: Int, val actionText: Int) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.UNLINKED_CELL, title.hashCode()) {
        companion object {
            fun forExternalBank() = UnlinkedCell(
                R.string.evmemex_money_external_bank_title,
                R.string.evmemex_money_external_bank_action_text
            )

            fun forPendingMicroDeposit() = UnlinkedCell(
                R.string.i2g_money_external_bank_verification_required,
                R.string.i2g_money_verify_action_button
            )
        }
    }

    /**
     * The id is the hashCode of the footer type, so there is at most one distinct id per
     * FooterType. No factory sets title, so it stays null, and forCcp also leaves description
     * null.
     */
    data class LinkFooter(
        val type: FooterType,
        val title: Int? = null,
        val description: Int? = null,
        val link: Int
    ) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.LINK_FOOTER, type.hashCode()) {
        enum class FooterType {
            EXTERNAL_BANK, CCP, CCP_CAC, INSTANT_PAYOUT
        }

        companion object {
            fun forExternalBank() = LinkFooter(
                type = FooterType.EXTERNAL_BANK,
                description = R.string.evmemex_money_banking_details_footer_description,
                link = R.string.evmemex_money_banking_details_footer_link
            )

            fun forCcp() = LinkFooter(
                type = FooterType.CCP,
                link = R.string.ccp_overflow_toggle_footer
            )

            fun forCcpChargeACardTermsAndConditions() = LinkFooter(
                type = FooterType.CCP_CAC,
                description = R.string.i2g_ccp_cac_footer_description,
                link = R.string.i2g_ccp_cac_footer_link
            )

            fun forInstantPayout() = LinkFooter(
                type = FooterType.INSTANT_PAYOUT,
                description = R.string.instant_payout_setting_footer,
                link = R.string.instant_payout_setting_footer_link
            )
        }
    }

    /**
     * The instant payout banner reuses the same link resource as LinkFooter.forInstantPayout.
     */
    data class BannerCell(val title: Int, val link: Int, val type: BannerType) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.BANNER, title.hashCode()) {
        enum class BannerType {
            INSTANT_PAYOUT
        }

        companion object {
            fun forInstantPayout() = BannerCell(
                title = R.string.instant_payout_setting_warning_banner_title,
                link = R.string.instant_payout_setting_footer_link,
                type = BannerType.INSTANT_PAYOUT
            )
        }
    }

    /**
     * The subtitle is a CharSequence rather than a resource id, so it can carry formatted values.
     * infoIcon defaults to the info drawable unless a factory passes null, while leftIcon defaults
     * to none.
     */
    data class ToggleCell(
        val title: Int,
        val subtitle: CharSequence?,
        val isChecked: Boolean,
        val isEnabled: Boolean,
        val toggleType: ToggleType,
        val leftIcon: ImageSource? = null,
        val infoIcon: ImageSource? = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_info)
    ) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.TOGGLE_CELL, title.hashCode()) {
        enum class ToggleType {
            BANKING,
            CCP,
            INSTANT_PAYOUT
        }

        companion object {

            /**
             * Both the subtitle and the left icon come from the MONEYIN limit direction of the
             * same banking data. The toggle is always enabled, and it is checked exactly when the
             * user enabled banking.
             */
            fun forBanking(i2gMoneyBanking: I2gMoneyBankingData) = ToggleCell(
                title = R.string.getgo_money_ach_bank_transfer_title,
                subtitle = i2gMoneyBanking.getLimitDescription(LimitDirection.MONEYIN),
                isChecked = i2gMoneyBanking.enabledByUser,
                isEnabled = true,
                toggleType = ToggleType.BANKING,
                leftIcon = i2gMoneyBanking.getLimitErrorIcon(LimitDirection.MONEYIN)
            )

            fun forCcp(
                i2gCcpSettings: I2gCcpSettings,
                i2gMoneyBanking: I2gMoneyBankingData
            ): ToggleCell {
                // Whether linking is in progress depends on the banking approval state passed in.
                // While linking is in progress the toggle shows unchecked and disabled, whatever
                // the stored isChecked value is. Otherwise it mirrors isChecked and stays enabled.
                val linkingInProgress = i2gCcpSettings.isLinkingInProgress(i2gMoneyBanking.isApproved())
                return ToggleCell(
                    title = R.string.evmemex_money_card_payment_title,
                    subtitle = StringInfo(R.string.ccp_overflow_toggle_description),
                    isChecked = if (linkingInProgress) false else i2gCcpSettings.isChecked,
                    isEnabled = !linkingInProgress,
                    toggleType = ToggleType.CCP
                )
            }

            /**
             * The fee text fills its placeholders with a percent string and with 100L formatted as
             * money in US currency, which is fixed here regardless of the device locale. This
             * toggle turns off the info icon and shows the instant payout icon on the left.
             */
            fun forInstantPayout(instantPayoutConfigSettings: InstantPayoutConfigSettings) = ToggleCell(
                title = R.string.instant_payout_get_started_screen_toggle_title_3,
                subtitle = StringInfo(
                    R.string.instant_payout_get_it_now_fees_info,
                    StringInfo(R.string.instant_payout_get_it_now_fees_info_percent),
                    100L.displayTextAsMoney(Currency.getInstance(Locale.US), true)
                ),
                isChecked = instantPayoutConfigSettings.isChecked,
                isEnabled = true,
                toggleType = ToggleType.INSTANT_PAYOUT,
                leftIcon = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_instant_payout),
                infoIcon = null
            )
        }
    }

    data class Footer(val title: CharSequence) : I2gMoneyDetailsItem(I2gMoneyDetailsViewType.FOOTER, title.hashCode()) {
        companion object {
            fun forBanking(i2gMoneyBanking: I2gMoneyBankingData): Footer {
                // The two limits are destructured in order, so the first fills the first
                // placeholder of the footer string and the second fills the next.
                val (minLimit, maxLimit) = i2gMoneyBanking.getTotalMoneyInLimits()
                return Footer(
                    StringInfo(
                        R.string.i2g_money_transfer_limit_reach_footer,
                        minLimit,
                        maxLimit,
                    )
                )
            }
        }
    }

    /**
     * Each constant's type code is unique, from 1 through 7.
     */
    enum class I2gMoneyDetailsViewType(val type: Int) {

        SECTION(1),
        LINKED_CELL(2),
        UNLINKED_CELL(3),
        LINK_FOOTER(4),
        TOGGLE_CELL(5),
        FOOTER(6),
        BANNER(7);

        companion object {
            /**
             * Returns null for any code outside 1 to 7, so callers must handle an unknown view
             * type. It scans values() linearly on every call.
             */
            fun getByValue(value: Int) = values().find { it.type == value }
        }
    }
}
