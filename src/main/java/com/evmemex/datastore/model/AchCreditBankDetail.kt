/*
 * Wraps optional Stripe bank details (bank name, routing and account numbers) for ACH credit, and
 * both levels create instances through companion delegates.
 */
package com.evmemex.datastore.model

interface AchCreditBankDetail : Entity {

    /**
     * Null when no Stripe bank detail is present.
     */
    val stripe: StripeBankDetail?

    interface StripeBankDetail : Entity {

        val bankName: String
        val routingNumber: String
        val accountNumber: String

        companion object : EntityCreator<StripeBankDetail, MutableAchCreditBankDetail.MutableStripeBankDetail> by EntityClassInfoEntityCreator(StripeBankDetail::class) {
            /**
             * Empty initBlock override, so this creator presets no fields.
             */
            override val initBlock: MutableAchCreditBankDetail.MutableStripeBankDetail.() -> Unit = {}
        }
    }


    companion object : EntityCreator<AchCreditBankDetail, MutableAchCreditBankDetail> by EntityClassInfoEntityCreator(AchCreditBankDetail::class) {
        override val initBlock: MutableAchCreditBankDetail.() -> Unit = {}
    }
}
