/*
 * Holds an entity that records an invoice identifier. The companion forwards both its init block
 * and instance creation to a class-info based creator, so it adds no defaults of its own.
 */
package com.evmemex.datastore.model

interface QrCodeFirstRunCompleted : Entity {

    var invoiceIdentifier: String?

    companion object : EntityCreator<QrCodeFirstRunCompleted, MutableQrCodeFirstRunCompleted> {

        private val delegate = EntityClassInfoEntityCreator<QrCodeFirstRunCompleted, MutableQrCodeFirstRunCompleted>(QrCodeFirstRunCompleted::class)

        override val initBlock: MutableQrCodeFirstRunCompleted.() -> Unit
            get() = delegate.initBlock

        override fun newInstance(block: MutableQrCodeFirstRunCompleted.() -> Unit) =
            delegate.newInstance(block)
    }
}
