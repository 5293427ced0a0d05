/*
 * Holds the fixed tooltip catalog: standalone tooltips plus an ordered onboarding flow. Each one
 * is a KnownTooltip whose identifier comes from the Identifier enum and whose title and
 * description wrap string resources in StringInfo. Every property is a getter, so each read builds
 * fresh KnownTooltip instances. Code that needs to recognise a tooltip should compare identifiers,
 * as SeenTooltip does.
 */
package com.evmemex.tooltip

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

object KnownTooltips {

    /**
     * The stringValue becomes the tooltip identifier that SeenTooltip stores, so renaming a value
     * would make a tooltip already marked seen look unseen again.
     */
    enum class Identifier(val stringValue: String) {
        BILL_TRACKED_TIME("bill_tracked_time"),
        ACCOUNT_PROFILE("account_profile"),
        CREATE_FAB("create_fab"),
        BOTTOM_NAV("bottom_nav"),
        ACTIVATE_DEBIT_CARD("card_activation"),
        FTU_CUSTOMIZE_INVOICE("ftu_customize_invoice");
    }

    val BILL_TRACKED_TIME: KnownTooltip
        get() = KnownTooltip(
            identifier = Identifier.BILL_TRACKED_TIME.stringValue,
            title = StringInfo(R.string.spotlight_bill_tracked_time_title),
            description = StringInfo(R.string.spotlight_bill_tracked_time_subtitle),
            anchor = Tooltip.Anchor.ViewRes(R.id.bill)
        )

    /**
     * DynamicView carries no id, unlike ViewRes and MenuItemRes, so this tooltip names no view or
     * menu item to resolve by resource.
     */
    val ACTIVATE_DEBIT_CARD: KnownTooltip
        get() = KnownTooltip(
            identifier = Identifier.ACTIVATE_DEBIT_CARD.stringValue,
            title = StringInfo(R.string.money_debit_card_activate_tooltip_title),
            description = StringInfo(R.string.money_debit_card_activate_tooltip_desc),
            anchor = Tooltip.Anchor.DynamicView
        )

    val FTU_CUSTOMIZE_INVOICE: KnownTooltip
        get() = KnownTooltip(
            identifier = Identifier.FTU_CUSTOMIZE_INVOICE.stringValue,
            title = StringInfo(R.string.ftu_customize_invoice_tooltip_title),
            description = StringInfo(R.string.ftu_customize_invoice_tooltip_description),
            anchor = Tooltip.Anchor.ViewRes(R.id.subpage_container)
        )

    /**
     * Flows group tooltips that are meant to be shown as a sequence rather than one at a time.
     */
    object Flows {

        // Order is significant: account menu item, then the create button, then the bottom-nav
        // anchor. This matches the numbered 1 to 3 string resources, and only the first entry is
        // anchored to a menu item.
        val IA_NAV_ONBOARDING: List<Tooltip>
            get() = listOf(
                KnownTooltip(
                    identifier = Identifier.ACCOUNT_PROFILE.stringValue,
                    title = StringInfo(R.string.home_ia_nav_tooltip_1_title),
                    description = StringInfo(R.string.home_ia_nav_tooltip_1_desc),
                    anchor = Tooltip.Anchor.MenuItemRes(R.id.menu_account)
                ),
                KnownTooltip(
                    identifier = Identifier.CREATE_FAB.stringValue,
                    title = StringInfo(R.string.home_ia_nav_tooltip_2_title),
                    description = StringInfo(R.string.home_ia_nav_tooltip_2_desc),
                    anchor = Tooltip.Anchor.ViewRes(R.id.create)
                ),
                KnownTooltip(
                    identifier = Identifier.BOTTOM_NAV.stringValue,
                    title = StringInfo(R.string.home_ia_nav_tooltip_3_title),
                    description = StringInfo(R.string.home_ia_nav_tooltip_3_desc),
                    anchor = Tooltip.Anchor.ViewRes(R.id.bottom_nav_anchor)
                )
            )

    }
}
