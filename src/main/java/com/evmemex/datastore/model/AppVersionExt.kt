/*
 * Works out which app version status to act on from stored info that may be missing or incomplete.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.model.AppVersion.Status.FORCE_UPDATE
import com.evmemex.datastore.model.AppVersion.Status.OK
import com.evmemex.datastore.model.AppVersion.Status.SUGGEST_UPDATE

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Both image and learnMoreUrl must parse as HTTP URLs; footer and action fields are required only
 * when the device is supported.
 */
fun AppVersion?.isValidContent(): Boolean =
        this != null
                && !title.isBlank()
                && !image.isBlank()
                && !message.isBlank()
                && !learnMoreLabel.isBlank()
                && !learnMoreUrl.isBlank()
                && image.toHttpUrlOrNull() != null
                && learnMoreUrl.toHttpUrlOrNull() != null
                && (!deviceSupported
                || (!footer.isBlank()
                && !actionUrl.isBlank()
                && !actionLabel.isBlank()
                && actionUrl.toHttpUrlOrNull() != null)
                )

// The update suggestion is shown at most once a day.
val AppVersion?.shouldShowSuggestUpdate: Boolean
    get() = this != null
            && System.currentTimeMillis() >= lastSuggestShownMillis + TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

/**
 * An invalid notice downgrades FORCE_UPDATE and SUGGEST_UPDATE to OK. A suggestion also needs a
 * full day since it was last shown, so a last-shown time of 0 always passes that check.
 */
val AppVersion?.safeStatus: AppVersion.Status
    get() = when (this?.status) {
        null, OK -> OK
        FORCE_UPDATE -> if (isValidContent())
            FORCE_UPDATE
        else
            OK
        SUGGEST_UPDATE -> if (isValidContent() && shouldShowSuggestUpdate)
            SUGGEST_UPDATE
        else
            OK
    }
