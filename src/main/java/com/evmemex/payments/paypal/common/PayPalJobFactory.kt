/*
 * Hides how the job-queue Job that syncs PayPal onboarding state is built.
 */
package com.evmemex.payments.paypal.common

import com.birbit.android.jobqueue.Job

interface PayPalJobFactory {
    fun createSyncPayPalOnboardingJob(): Job
}
