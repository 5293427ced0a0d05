/*
 * Sends identity, events and screen views to a FullStoryWrapper, but only while recording is on.
 * identify passes the current account's ids and names. On first use it reads all stored features
 * once on a background scheduler, and turns recording on only if the FullStory feature grants it.
 * The started flag gates track and screen, which drop calls until it is set. logout clears the
 * flag and shuts recording down, so a later identify checks the features again.
 */
package com.evmemex.tracking.trackers

import android.annotation.SuppressLint
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.name
import com.evmemex.datastore.model.feature.payload.FullStoryPayload
import com.evmemex.datastore.takeResults
import com.evmemex.di.providerDelegate
import com.evmemex.rx.I2GSchedulers
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.providers.TrackingSession
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class FullStoryTracking(
    private val fullStory: FullStoryWrapper,
    private val session: TrackingSession
) : Tracking {



    private val featureDao: FeatureDao by providerDelegate()



    /**
     * True only from a successful feature check until logout. It is set asynchronously, so track
     * or screen calls made right after identify may still be dropped.
     */
    private val started = AtomicBoolean(false)



    override fun identify() {
        with(session.currentAccount()) {
            fullStory.identify(
                uid = trackingId,
                userVars = mapOf(
                    "email" to userName,
                    "displayName" to accountName,
                    "accountId" to accountId
                )
            )
        }

        // start sets the flag only after its check succeeds, so each identify before then launches
        // another check.
        if (!started.get()) start()
    }

    override fun track(trackingEvent: TrackingEvent) {
        if (!started.get()) return

        fullStory.event(
            name = trackingEvent.name,
            properties = buildMapWithNullableValues(trackingEvent.dataMapping)
        )
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        if (!started.get()) return

        // Screens get a view_ prefix, so a screen named home is sent as view_home.
        fullStory.event(
            name = "view_${trackingElementObject.name}",
            properties = buildMapWithNullableValues(trackingElementObject.dataMapping)
        )
    }

    override fun logout() {
        // getAndSet makes shutdown run once per start, and skips it entirely when recording never
        // began.
        if (!started.getAndSet(false)) return

        fullStory.shutdown()
        Timber.tag(CLASS_TAG).d("[FullStory] Recording is stopped.")
    }



    @SuppressLint("CheckResult")
    private fun start() {
        featureDao
            .all()
            .async(I2GSchedulers.looperComputation)
            .takeResults()
            .take(1)
            .subscribe({
                // Features are keyed by their name key; if two share a key, the later one wins.
                val features = it
                    .associateBy { it.name?.key }

                // Recording is allowed when the payload enables it, or when any listed feature is writable
                val hasAccess = features[Feature.Name.FULL_STORY.key].hasWriteAccessWithPayload<FullStoryPayload> {
                    when {
                        it.enabled -> true
                        else -> it.featureList.any { f -> features[f].hasWriteAccess }
                    }
                }

                if (hasAccess) {
                    // Restart comes before the flag is set, so no event is forwarded before
                    // recording resumes.
                    fullStory.restart()
                    started.set(true)
                    Timber.tag(CLASS_TAG).d("[FullStory] Recording is started.")
                } else {
                    Timber.tag(CLASS_TAG).d("[FullStory] Recording is disabled.")
                }
            }, {
                Timber.tag(CLASS_TAG).e(it,"[FullStory] Error when trying to start.")
            })
    }




    companion object {
        private const val CLASS_TAG = "FullStoryTracking"
    }
}
