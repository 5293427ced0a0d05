/*
 * Time subtype whose factory sets the header type to TRACKED_TIME.
 */
package com.evmemex.datastore.model

interface TrackedTime: Time {
    companion object: EntityCreator<TrackedTime, MutableTrackedTime> by EntityClassInfoEntityCreator(TrackedTime::class) {
        /**
         * The cast throws ClassCastException if the header is not a MutableTimeHeader.
         */
        override val initBlock: MutableTrackedTime.() -> Unit = {
            (this.header as MutableTimeHeader).type = TimeType.TRACKED_TIME
        }
    }
}
