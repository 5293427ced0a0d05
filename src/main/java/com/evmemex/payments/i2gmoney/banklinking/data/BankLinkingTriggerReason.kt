/*
 * Enumerates bank linking trigger reasons, each paired with the lowercase string it reports as its
 * tracking value.
 */
package com.evmemex.payments.i2gmoney.banklinking.data

enum class BankLinkingTriggerReason(val trackingValue: String) {
    FIRST_TIME_POP_UP("first_time_pop_up"),
    CCP_SETTINGS_BANNER("ccp_settings_banner"),
    OVERFLOW_MENU("overflow_menu"),
    DEEP_LINK("deep_link"),
    INSTANT_PAYOUT_HOME_CARD("instant_payout_home_card"),
    MANUAL_INSTANT_PAYOUT("manual_instant_payout"),
    INSTANT_PAYOUT_SETTINGS("instant_payout_settings")
}
