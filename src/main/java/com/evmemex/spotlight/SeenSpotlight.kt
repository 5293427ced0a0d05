package com.evmemex.spotlight

import com.google.gson.annotations.SerializedName
import com.evmemex.tracking.ScreenName

import java.util.concurrent.TimeUnit

/**
 * [SeenSpotlight] keeps track of which [Spotlight] cards the user has seen. [SeenSpotlight.markSeen] stores the
 * spotlight's identifier and the time a spotlight was last displayed on the given screen, which are later used to
 * determine if a spotlight can be displayed.
 */
class SeenSpotlight {
    /**
     * The JSON keys "seen" and "lastDisplayPerScreen" are what stored data is read back by, so
     * renaming them loses saved state.
     */
    @SerializedName("seen")
    private val seen: MutableSet<String> = mutableSetOf()

    @SerializedName("lastDisplayPerScreen")
    private val lastDisplayPerScreen: MutableMap<ScreenName, Long> = mutableMapOf()

    /**
     * Checks if enough time has passed since last time a spotlight was displayed on this screen
     */
    fun canDisplay(screenName: ScreenName): Boolean {
        // A screen with no recorded display counts from time 0, so its first check always passes.
        val lastDisplay = lastDisplayPerScreen[screenName] ?: 0L
        val timeToAllowOneDisplay = TimeUnit.HOURS.toMillis(24)
        // Strictly more than 24 hours: shown at 10:00, it is allowed again only after 10:00 the
        // next day.
        return System.currentTimeMillis() - lastDisplay > timeToAllowOneDisplay
    }

    fun markSeen(screenName: ScreenName, spotlight: Spotlight) {
        // A set, so marking the same spotlight again adds nothing.
        seen += spotlight.identifier
        lastDisplayPerScreen[screenName] = System.currentTimeMillis()
    }

    fun isSeen(spotlight: Spotlight): Boolean {
        return spotlight.identifier in seen
    }
}
