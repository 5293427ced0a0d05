/*
 * Defines the fixed set of banking onboarding summary screens as enum entries, each pairing a
 * priority with a pictogram drawable, an optional alternative pictogram, and title and summary
 * string resources. The drawables come from the jobs R class and the strings from the aliased
 * PlusR class, so both modules must define these resource IDs.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as PlusR

/**
 * The resource fields hold Android resource IDs, and the annotations let lint flag IDs of the
 * wrong kind; because the alternative pictogram has a default, entries use named arguments so they
 * can leave it out.
 */
enum class BankingOnboardingSummaryData(
    val priority: Int,
    @param:DrawableRes val stripeMigrationPictogramResource: Int,
    // Optional alternative to stripeMigrationPictogramResource.
    @param:DrawableRes val alternativeStripeMigrationPictogramResource: Int? = null,
    @param:StringRes val title: Int,
    @param:StringRes val summary: Int,
) {
    ACKNOWLEDGEMENT_DATA(
        priority = 1,
        stripeMigrationPictogramResource = R.drawable.ic_pictogram_banking_onboarding_circle,
        title = PlusR.string.banking_onboarding_carousel_intro_screen_title,
        summary = PlusR.string.banking_onboarding_carousel_intro_screen_desc,
    ),
    /**
     * This is the only entry that sets an alternative pictogram; every other entry leaves it null.
     */
    STRIPE_ACH_MIGRATION_DATA(
        priority = 2,
        stripeMigrationPictogramResource = R.drawable.ic_pictogram_stripeach_migration_grey,
        alternativeStripeMigrationPictogramResource = R.drawable.ic_pictogram_stripeach_migration_white,
        title = PlusR.string.banking_onboarding_carousel_stripe_ach_decommission_title,
        summary = PlusR.string.banking_onboarding_carousel_stripe_ach_decommission_desc,
    ),
    /**
     * This entry and the next two share priority 3, so priority alone does not tell them apart.
     */
    CCP_PAYMENT_REDIRECTION_DATA(
        priority = 3,
        stripeMigrationPictogramResource = R.drawable.ic_pictogram_ccp_redirection,
        title = PlusR.string.banking_onboarding_carousel_card_payments_redirection_title,
        summary = PlusR.string.banking_onboarding_carousel_card_payments_redirection_desc,
    ),
    CCP_PAYMENT_REDIRECTION_BANK_UNLINKED_DATA(
        priority = 3,
        stripeMigrationPictogramResource = R.drawable.ic_pictogram_ccp_redirection,
        title = PlusR.string.banking_onboarding_carousel_card_payments_redirection_bank_unlinked_title,
        summary = PlusR.string.banking_onboarding_carousel_card_payments_redirection_bank_unlinked_desc,
    ),
    CCP_PAYMENT_BILL_RAILS_LINK_BANK_DATA(
        priority = 3,
        stripeMigrationPictogramResource = R.drawable.ic_pictogram_banking_onboarding_link,
        title = PlusR.string.banking_onboarding_carousel_card_payments_link_bank_title,
        summary = PlusR.string.banking_onboarding_carousel_card_payments_link_bank_desc,
    ),
}
