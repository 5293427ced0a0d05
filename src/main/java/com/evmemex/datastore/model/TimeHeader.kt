/*
 * Header for time entries that adds a TimeType to the common header fields.
 */
package com.evmemex.datastore.model

import java.util.Date

interface TimeHeader:
    Entity,
    BaseCommonHeader {

    companion object : EntityCreator<TimeHeader, MutableTimeHeader> by EntityClassInfoEntityCreator(TimeHeader::class) {
        /**
         * The two Date() calls are separate, so the created and updated dates can differ slightly.
         */
        override val initBlock: MutableTimeHeader.() -> Unit = {
            this.createdDate = Date()
            this.updatedDate = Date()
            this.state = BaseCommonHeader.State.PENDING

            this.type = TimeType.TRACKED_TIME

        }
    }

    val type: TimeType
}
