/*
 * Models every row the banking list can show as one sealed type, each subclass pairing a view type
 * with an id taken from its own content. Companion factories build the fixed banners, the
 * educational panels and the debit card row from string resources and banking data, so callers get
 * these rows without filling each field. getByValue maps a numeric view type back to its enum, so
 * code holding only an Int can recover the row kind.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingTransactionItemData
import com.evmemex.payments.i2gmoney.banking.data.LimitDirection
import com.evmemex.rebar.ui.components.ImageSource

/**
 * viewType selects the row kind. Each subclass derives id from the hash of a chosen field, so two
 * rows with equal values in that field get the same id.
 */
sealed class I2gMoneyBankingItem(
    val viewType: I2gMoneyBankingViewType,
    val id: Int
) {
    /**
     * type is the Int form of the row kind. The values run from 1 to 9 with no repeats.
     */
    enum class I2gMoneyBankingViewType(
            val type: Int
    ) {
        BANNER(1),
        EDUCATIONAL_PANEL(2),
        TRANSACTION_DATE_SECTION(3),
        TRANSACTION_ITEM(4),
        SECTION(5),
        DEBIT_CARD(6),
        ONBOARDING_SCREEN_CELL(7),
        ONBOARDING_SCREEN_HERO_CELL(8),
        ONBOARDING_SCREEN_DISCLAIMER_CELL(9);

        companion object {
            /**
             * Every DebitCard row uses this fixed id, so that row keeps the same id whatever its
             * balance or texts.
             */
            const val tooltipAnchorItemId = 6
            /**
             * Searches the nine entries in order and returns null for any value outside 1..9; for
             * example, getByValue(10) is null.
             */
            fun getByValue(value: Int) = values().firstOrNull { it.type == value }
        }
    }

    /**
     * The fields are string resource ids. title and action may be null, and a null title hashes to
     * 0, which then becomes the row id.
     */
    data class Banner(
        val title: Int?,
        val text: Int,
        val action: Int?,
        val type: BannerType
    ) : I2gMoneyBankingItem(I2gMoneyBankingViewType.BANNER, title.hashCode()) {
        enum class BannerType {
            MICRO_DEPOSITS,
            PROHIBITED,
            CLOSED_ACCOUNT
        }

        companion object {
            fun forPendingMicroDeposit() = Banner(
                R.string.i2g_money_bank_not_verified_title,
                R.string.i2g_money_external_bank_not_verified_warning_message,
                R.string.i2g_money_verify_action_button,
                BannerType.MICRO_DEPOSITS
            )

            fun forProhibitedAccount() = Banner(
                R.string.payment_prohibited_account_alert_title,
                R.string.payment_prohibited_account_alert_message,
                R.string.payment_prohibited_account_alert_cta,
                BannerType.PROHIBITED
            )

            /**
             * This factory passes no action resource, so a closed-account banner always carries a
             * null action.
             */
            fun forClosedAccount() = Banner(
                R.string.closed_account_alert_title,
                R.string.closed_account_alert_message,
                null,
                BannerType.CLOSED_ACCOUNT
            )
        }
    }

    /**
     * The row id is the image's hash, so two panels built with the same image share an id.
     */
    data class EducationalPanel(
        val image: ImageSource,
        val title: CharSequence,
        val message: CharSequence,
        val cta1Title: CharSequence,
        val cta2Title: CharSequence? = null,
        val type: PanelType
    ) : I2gMoneyBankingItem(I2gMoneyBankingViewType.EDUCATIONAL_PANEL, image.hashCode()) {
        companion object {

            /**
             * The first button text is the card's support contact, trimmed. When there is no card
             * data or no contact, it becomes an empty string.
             */
            fun forCardActivation(debitCardData: I2gMoneyBankingData.DebitCard?) = EducationalPanel(
                ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_visa_card),
                StringInfo(R.string.debit_card_phone_number_title),
                StringInfo(R.string.debit_card_phone_number_footer),
                debitCardData?.supportContact?.trim()?.toString() ?: "",
                StringInfo(R.string.dismiss),
                PanelType.CARD_ACTIVATION
            )

            fun forTimeAndLimits() = EducationalPanel(
                ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_pictogram_edu_panel_banking),
                StringInfo(R.string.money_educational_panel_title),
                StringInfo(R.string.money_educational_panel_message),
                StringInfo(R.string.money_educational_panel_learn_more_button),
                null,
                PanelType.TIME_AND_LIMITS
            )

            /**
             * Records which of the two factories built the panel.
             */
            enum class PanelType {
                CARD_ACTIVATION,
                TIME_AND_LIMITS
            }
        }
    }

    data class TransactionDateSection(
        val date: CharSequence
    ) : I2gMoneyBankingItem(I2gMoneyBankingViewType.TRANSACTION_DATE_SECTION, date.hashCode())

    data class TransactionItem(val transaction: I2gMoneyBankingTransactionItemData) : I2gMoneyBankingItem(
        I2gMoneyBankingViewType.TRANSACTION_ITEM,
        transaction.hashCode()
    )

    data class Section(
        val title: CharSequence
    ) : I2gMoneyBankingItem(I2gMoneyBankingViewType.SECTION, title.hashCode())

    /**
     * isLimitReached is true as soon as getLimit for MONEYOUT returns any non-null value. No
     * amounts are compared here.
     */
    data class DebitCard(
        val name: CharSequence,
        val balanceState: CharSequence?,
        val buttonText: CharSequence,
        val isLimitReached: Boolean
    ) : I2gMoneyBankingItem(I2gMoneyBankingViewType.DEBIT_CARD, I2gMoneyBankingViewType.tooltipAnchorItemId) {
        companion object {
            fun of(
                i2gMoneyData: I2gMoneyBankingData
            ) = DebitCard(
                StringInfo(R.string.money_debit_card_section_title_text),
                i2gMoneyData.getPartnerBankAvailableBalance(),
                StringInfo(R.string.money_debit_card_section_button_text),
                i2gMoneyData.getLimit(LimitDirection.MONEYOUT) != null
            )
        }
    }

    /**
     * Both onboarding cells take their id from the hash of their data. A regular cell and a hero
     * cell over equal data therefore differ only by view type.
     */
    data class OnboardingScreenCell(
        val onboardingScreenCellData: I2gMoneyBankingContract.OnboardingScreenCellData
    ) : I2gMoneyBankingItem(
        I2gMoneyBankingViewType.ONBOARDING_SCREEN_CELL,
        onboardingScreenCellData.hashCode()
    )

    data class OnboardingScreenHeroCell(
        val onboardingScreenCellData: I2gMoneyBankingContract.OnboardingScreenCellData
    ) : I2gMoneyBankingItem(
        I2gMoneyBankingViewType.ONBOARDING_SCREEN_HERO_CELL,
        onboardingScreenCellData.hashCode()
    )

    /**
     * Only title feeds the id, so rows with the same title but different summaries share it.
     */
    data class OnboardingScreenDisclaimerCell(
        val title: String,
        val summary: String,
        val secondTitle: String,
        val secondSummary: String
    ) : I2gMoneyBankingItem(
        I2gMoneyBankingViewType.ONBOARDING_SCREEN_DISCLAIMER_CELL,
        title.hashCode()
    )
}
