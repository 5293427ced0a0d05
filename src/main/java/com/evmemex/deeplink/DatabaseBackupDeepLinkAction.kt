/*
 * Starts a database backup from a deep link: execute queues BackupV1DatabaseJob on the job
 * manager, then navigates to the interstitial canvas for KnownCanvases.DHC_DATABASE_UPLOAD.
 */
package com.evmemex.deeplink

import com.birbit.android.jobqueue.JobManager
import com.evmemex.canvas.KnownCanvases
import com.evmemex.di.LazyInjector
import com.evmemex.job.BackupV1DatabaseJob
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus

class DatabaseBackupDeepLinkAction : DeepLinkAction {

    /**
     * Resolved on first use, so constructing the action needs no injection.
     */
    private val jobManager by LazyInjector.instance<JobManager>()

    override fun execute() {
        // Queues without waiting, so navigation below runs while the backup job may still be
        // pending.
        jobManager.addJobInBackground(BackupV1DatabaseJob())
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(KnownCanvases.DHC_DATABASE_UPLOAD))
        )
    }
}
