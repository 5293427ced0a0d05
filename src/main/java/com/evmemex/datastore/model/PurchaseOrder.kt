/*
 * Declares the purchase order document type. Its companion passes instance creation to a
 * class-info based creator, and its init block sets the header type to PURCHASE_ORDER.
 */
package com.evmemex.datastore.model

interface PurchaseOrder : Document {

    companion object : EntityCreator<PurchaseOrder, MutablePurchaseOrder> {

        private val delegate = EntityClassInfoEntityCreator<PurchaseOrder, MutablePurchaseOrder>(PurchaseOrder::class)

        override val initBlock: MutablePurchaseOrder.() -> Unit = {
            (header as MutableDocumentHeader).type = DocumentType.PURCHASE_ORDER
        }

        override fun newInstance(block: MutablePurchaseOrder.() -> Unit) = delegate.newInstance(block)
    }
}
