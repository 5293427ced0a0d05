/*
 * Gives one read-only view over two customer kinds, Client and Contact, by mapping each field to
 * its source. A Client reads its values from its content, and a Contact reads from its own name,
 * emails, phones and address. Each getter dispatches on the runtime type with a when and throws
 * IllegalStateException for any other implementation, so a new Customer type needs a branch in
 * every getter. The display text and the filter string are both built from these getters.
 */
package com.evmemex.datastore.model

import kotlin.collections.firstOrNull

interface Customer : Filterable<String> {

    val isContact: Boolean
        get() = this is Contact

    val isClient: Boolean
        get() = this is Client

    val customerBillingName: String?
        get() {
            return when (this) {
                is Client -> this.content.billingName
                is Contact -> this.name
                else -> throw IllegalStateException("Unimplemented case in Customer property getter")
            }
        }

    val customerContactName: String?
        get() {
            return when (this) {
                is Client -> this.content.contactName
                is Contact -> null
                else -> throw IllegalStateException("Unimplemented case in Customer property getter")
            }
        }

    val customerEmail: String?
        get() {
            return when (this) {
                is Client -> this.content.emailAddress
                is Contact -> this.commaSeparatedEmails
                else -> throw IllegalStateException("Unimplemented case in Customer property getter")
            }
        }

    val customerPhone: String?
        get() {
            // A Contact exposes only its first phone, and it gives null when it has no phones.
            return when (this) {
                is Client -> this.content.phone
                is Contact -> phones.firstOrNull()
                else -> throw IllegalStateException("Unimplemented case in Customer property getter")
            }
        }

    val customerMobile: String?
        get() {
            return when (this) {
                is Client -> this.content.mobile
                is Contact -> mobiles.firstOrNull()
                else -> throw IllegalStateException("Unimplemented case in Customer property getter")
            }
        }

    val customerAddress: String?
        get() {
            return when (this) {
                is Client -> this.content.billingAddress
                is Contact -> this.formattedAddress
                else -> throw IllegalStateException("Unimplemented case in Customer property getter")
            }
        }

    val getDisplayText: String
        get() {
            val contactName = customerContactName ?: ""
            // For example, billing name "Acme" with contact "Jo" gives "Acme - Jo", while a blank
            // or null contact name gives just "Acme".
            val nameRow = if (contactName.isNotBlank()) {
                " - $contactName"
            } else ""

            return "$customerBillingName$nameRow"
        }

    override fun getFilterableComponent(): String {
        // Null parts become empty strings but the separating spaces stay, so a client with no
        // email gives "Acme  Jo".
        return "${customerBillingName ?: ""} ${customerEmail ?: ""} ${customerContactName ?: ""}"
    }

}
