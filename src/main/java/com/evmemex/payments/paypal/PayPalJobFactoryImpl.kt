/*
 * Hands the job queue a new PayPal onboarding sync job on each call.
 */
package com.evmemex.payments.paypal

import com.birbit.android.jobqueue.Job
import com.evmemex.payments.paypal.common.PayPalJobFactory

class PayPalJobFactoryImpl() : PayPalJobFactory {
    override fun createSyncPayPalOnboardingJob(): Job = SyncPayPalOnboardingJob()
}
