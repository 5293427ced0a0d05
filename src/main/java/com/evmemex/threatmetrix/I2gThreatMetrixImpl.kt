/*
 * Runs device profiling through the wrapper and exposes the most recent session ID as a Single. A
 * BehaviorSubject holds the current state: it starts as Empty, profile() resets it to Empty, and
 * the SDK callback then replaces that with a Session. A profileResult subscriber gets a stored
 * Session at once. Otherwise it waits up to 5000 ms for the next one and then receives an absent
 * value, and any error also ends as an absent value. The start and finish of each run are reported
 * to Datadog RUM.
 */
package com.evmemex.threatmetrix

import android.app.Application
import com.evmemex.di.getDI
import com.evmemex.logging.datadog.DataDogRUMAction
import com.evmemex.logging.datadog.DatadogRUMTracker
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class I2gThreatMetrixImpl(
    application: Application,
    private val datadogRUMTracker: DatadogRUMTracker = getDI().instance(),
    private val threatMetrixWrapper: ThreatMetrixWrapper = ThreatMetrixWrapper()
) : I2gThreatMetrix {

    // region Fields
    private var profilingSubject: BehaviorSubject<TmxProfileResult>

    init {
        // The SDK is configured here, before any call to profile() can happen.
        threatMetrixWrapper.initialize(application, ORG_ID, FP_SERVER, PROFILE_TIMEOUT)

        profilingSubject = BehaviorSubject.createDefault(
            TmxProfileResult.Empty
        )
    }
    // endregion

    // region I2gThreatMetrix implementation
    override val profileResult: Single<Optional<String>>
        get() = profilingSubject
            .ofType(TmxProfileResult.Session::class.java)
            .map { it.sessionId.toOptional() }
            .timeout(
                PROFILE_TIMEOUT.toLong(),
                TimeUnit.MILLISECONDS
            )
            .firstOrError()
            .onErrorReturnItem(Optional.absent())

    override fun profile() {
        trackProfileStart()
        // Cancels the run still in flight, if any, before a new one starts.
        threatMetrixWrapper.cancel()
        // Resets the state so that profileResult subscribers wait for this run's session instead
        // of receiving the previous one.
        profilingSubject.onNext(TmxProfileResult.Empty)
        // The callback publishes the new session ID first and only then records the finish event.
        threatMetrixWrapper.profile { profilingResult ->
            profilingSubject.onNext(TmxProfileResult.Session(profilingResult.sessionID))
            trackProfileResult(profilingResult)
        }
    }
    // endregion

    // region telemetry methods
    private fun trackProfileStart() {
        datadogRUMTracker.addUserAction(DataDogRUMAction.TMX_PROFILE_STARTED)
    }

    private fun trackProfileResult(result: TMXProfilingHandle.Result) {
        // Sends the run's session ID and SDK status code as attributes of the finish event.
        datadogRUMTracker.addUserAction(
            action = DataDogRUMAction.TMX_PROFILE_FINISHED,
            attributes = mapOf(
                "session_id" to result.sessionID,
                "tmx_status_code" to result.status
            )
        )
    }
    // endregion

    sealed class TmxProfileResult {
        object Empty : TmxProfileResult()
        data class Session(val sessionId: String) : TmxProfileResult()
    }

    companion object {
        private const val ORG_ID = "YOUR_TMX_ORG_ID"
        private const val FP_SERVER = "device.example"
        /**
         * Value in milliseconds; it is both the SDK profile timeout and the longest time
         * profileResult waits for a session.
         */
        private const val PROFILE_TIMEOUT = 5000
    }
}
