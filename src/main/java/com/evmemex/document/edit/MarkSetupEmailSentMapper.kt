/*
 * Records that the payments setup email was sent by storing its preference flag as true, then
 * turns the completion of that write into a single Unit for the next step.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmitSingleUnit

import io.reactivex.SingleSource

class MarkSetupEmailSentMapper(
    private val prefDao: PreferenceDao
) : (Unit) -> SingleSource<out Unit> {

    override fun invoke(emailSent: Unit): SingleSource<out Unit> {
        return prefDao.put(I2GPreference.HAS_SENT_SETUP_PAYMENTS_OPTION_EMAIL, true)
            .async()
            .onCompleteEmitSingleUnit()
    }
}
