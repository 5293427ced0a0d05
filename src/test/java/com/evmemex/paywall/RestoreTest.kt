/*
 * Registers a job-manager callback before the activity starts, so the restore job that runs at
 * start-up is seen. The test then waits for that job's result and checks the server was left
 * untouched: no purchase intents, and the plan window still Trial.
 */
package com.evmemex.paywall

import android.view.View
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.callback.JobManagerCallback
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.job.RestorePurchaseJob
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Restore: the start-up's restore asks the store for earlier purchases; the store can't be had here, so it ends with
 *  nothing restored and the company still on its trial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.paywall.RestoreTest"])
class RestoreTest {

    @Test
    fun theStartUpsRestoreEndsWithNothingRestored() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("restore@example.com")
        val company = server.companies.values.single()

        // Written from the job manager's callback and read by waitFor; it stays null until a
        // RestorePurchaseJob has run.
        var result: Int? = null
        getDI().instance<JobManager>().addCallback(object : JobManagerCallbackAdapter() {
            override fun onJobRun(job: Job, resultCode: Int) {
                // Other jobs pass through the same callback and are ignored; a later restore run
                // would overwrite the code.
                if (job is RestorePurchaseJob) result = resultCode
            }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        waitFor { result != null }
        // The job reports success even though the store gave nothing back, so success here means
        // the restore ran to its end, not that anything was restored.
        assertEquals(JobManagerCallback.RESULT_SUCCEED, result)
        // No purchase intent was created, so the company has no purchase_intents map at all.
        assertNull(company.entities["purchase_intents"])
        assertEquals("Trial", company.plan["window"].asString)
    }
}
