/*
 * Writable product whose content object is fixed but whose fields are set in place. Every content
 * field except code is non-null, and the content also extends MutableDirtyEntity.
 */
package com.evmemex.datastore.model

import java.util.Currency
import java.util.Locale

interface MutableProduct : MutableServerEntity, MutableDirtyEntity, MutableDeletableEntity, Product
{
    interface MutableContent : MutableDirtyEntity, Product.Content
    {
        override var code: String?
        override var details: String
        override var cost: Long
        override var rate: Long
        override var name: String
        override var unitType: UnitType
        override var taxable: Boolean
        override var currencyCode: Currency
        override var locale: Locale
    }
    override val content: MutableProduct.MutableContent
}
