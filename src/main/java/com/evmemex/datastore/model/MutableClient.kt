/*
 * Writable client combining the server, dirty and deletable mutable contracts. It has a mutable
 * content holding contact, billing, shipping, tax, terms and location fields, and a mutable total
 * whose currency is writable.
 */
package com.evmemex.datastore.model

import java.util.Currency
import java.util.Locale

interface MutableClient : Client, MutableServerEntity, MutableDirtyEntity, MutableDeletableEntity {
    /**
     * Declared val, so the content object is kept and its fields are edited in place.
     */
    override val content: MutableContent

    /**
     * Writable owed total for the company currency, paired below with a flag for whether the
     * client has a document in it.
     */
    override var totalOwedForCompanyCurrency: Long

    override var hasDocumentForCompanyCurrency: Boolean

    interface MutableContent : Client.Content, MutableEntity {
        override var billingAddress: String?
        override var billingAddressData: AddressData?
        override var billingName: String
        override var contactName: String?
        override var emailAddress: String?
        override var fax: String?
        override var latitude: Double?
        override var locale: Locale
        override var longitude: Double?
        override var mobile: String?
        override var notes: String?
        override var pager: String?
        override var phone: String?
        override var taxNumber: String?
        override var referenceNumber: String?
        override var other: String?
        override var terms: Int?

        override var territory: String?

        override var useBillingForShipping: Boolean
        override var shippingAddress: String?
        override var shippingAddressData: AddressData?
        override var website: String?
    }

    interface MutableTotal : Client.Total, MutableEntity {
        override var currency: Currency
    }
}
