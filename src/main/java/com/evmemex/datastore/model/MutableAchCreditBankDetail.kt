/*
 * Writable ACH credit bank detail whose stripe sub-detail is narrowed to its own mutable nested
 * type.
 */
package com.evmemex.datastore.model

interface MutableAchCreditBankDetail: AchCreditBankDetail, MutableEntity {
    interface MutableStripeBankDetail: AchCreditBankDetail.StripeBankDetail, MutableEntity
    override var stripe: MutableStripeBankDetail?
}
