/*
 * Fills a document line item from a billable product, expense or tracked time entry, and supplies
 * the item's quantity column label. prefillFrom first loads company settings to decide whether the
 * billable's title goes into the item name or is folded into the description. It then sets
 * quantity, price and unit type according to the kind of billable. Finally it links the item back
 * to its source and recalculates the document.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.di.getDI
import com.evmemex.formatForExpenseItems
import com.evmemex.invoice2goplus.R
import com.evmemex.joinNonEmptyString
import com.evmemex.js.calculateDocumentSync
import com.evmemex.preference.I2GPreference
import com.evmemex.trackedtime.formatBilledDateTime
import com.evmemex.trackedtime.getDurationInHours

fun MutableDocument.MutableContent.MutableItem.prefillFrom(
        billable: Billable,
        docType: DocumentType
) {
    val resolver = getDI()
    val settingsDao = resolver.instanceFromType(SettingsDao::class)
    val settings = settingsDao.getSettings().sync().result
    // When product names are off, every branch writes its title text into description and leaves
    // name as it was.
    val productNamesEnabled = settings.content.companySettings.productNameEnabled

    when (billable) {
        is Product -> {
            quantity = 1.0
            code = billable.code.orEmpty()
            if (productNamesEnabled) {
                name = billable.content.name
                description = billable.content.details
            } else {
                description = billable.content.name
            }
            type = billable.content.unitType

            // Purchase orders are priced at cost, falling back to the sale rate when the cost is
            // 0; every other document type uses the rate.
            unitPrice = if (docType == DocumentType.PURCHASE_ORDER && billable.content.cost != 0L) {
                billable.content.cost
            } else {
                billable.content.rate
            }


            // Non-taxable products drop any taxes already on the item, while taxable ones keep
            // whatever taxes the item had.
            if (billable.content.taxable.not()) {
                appliedTaxes.clear()
            }
        }

        is Expense -> {
            quantity = 1.0
            code = ""

            val descriptionBuilder = StringBuilder()

            val hasExpenseCategory = !billable.content.category.isNullOrBlank()
            val hasExpenseDescription = !billable.content.description.isNullOrBlank()

            // Without a merchant, the item title falls back to a generic expense label.
            val itemName = if (billable.content.merchant.isNullOrBlank())
                StringInfo(R.string.billable_to_invoice_expense_label).toString()
            else
                billable.content.merchant

            // The description is the date, a newline, then the category and description, joined by
            // " - " only when both are present. For example, category Travel and description Taxi
            // give "<date>\nTravel - Taxi".
            descriptionBuilder.append(billable.content.date.formatForExpenseItems())
            descriptionBuilder.append("\n")

            if (hasExpenseCategory) {
                descriptionBuilder.append(billable.content.category ?: "")
            }

            if (hasExpenseCategory && hasExpenseDescription) {
                descriptionBuilder.append(" - ")
            }

            // trimEnd drops the trailing newline left behind when neither a category nor a
            // description is set.
            val descriptionText = descriptionBuilder.append(billable.content.description ?: "")
                    .toString()
                    .trimEnd()

            if (productNamesEnabled) {
                name = itemName
                description = descriptionText
            } else {
                description = joinNonEmptyString(listOf(itemName, descriptionText), "\n")
            }
            unitPrice = billable.content.total
            type = UnitType.PARTS
        }

        is Time -> {
            code = ""

            if (productNamesEnabled) {
                name = billable.formatBilledDateTime(Locales.app)
                description = billable.content.notes
            } else {
                description = joinNonEmptyString(
                        listOf(
                                billable.formatBilledDateTime(Locales.app),
                                billable.content.notes
                        ), "\n"
                )
            }
            type = UnitType.HOURS
            // Hours become the quantity, so the line total covers the full tracked duration at the
            // hourly rate whether or not the document shows quantity and rate.
            quantity = billable.getDurationInHours()

            val timeBillToPreference = resolver.instanceFromType(PreferenceDao::class)
            // The hourly rate comes from the cached time bill-to preference, not from the time
            // entry itself.
            unitPrice =
                    timeBillToPreference.getFirst<I2GPreference.TimeBillToCache>(I2GPreference.TIME_BILL_TO_CACHE).sync().result.perHourRate

        }
        else -> IllegalArgumentException("billable type not recognised when pre-filling item")
    }

    reference = billable.createReference()
    // The document is recalculated only after every field, including the reference, is in place.
    calculateDocumentSync()
}

/**
 * Items referencing an appointment or tracked time are labelled in hours; any other item, or a
 * null item, uses the general quantity label.
 */
val Document.Content.Item?.quantityLabel: String
    get() = when {
        this?.reference?.type == Reference.Type.APPOINTMENT ||
                this?.reference?.type == Reference.Type.TRACKED_TIME -> {
            StringInfo(R.string.invoice_item_quantity_hours_label).toString()
        }
        else -> StringInfo(R.string.invoice_item_quantity_label).toString()
    }
