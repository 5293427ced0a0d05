/*
 * Declares the common header entity and its creator. The creator's initBlock sets both dates to
 * the current time and the state to PENDING.
 */
package com.evmemex.datastore.model

import java.util.Date

interface CommonHeader: Entity, BaseCommonHeader {
    companion object : EntityCreator<CommonHeader, MutableCommonHeader> by EntityClassInfoEntityCreator<CommonHeader, MutableCommonHeader>(CommonHeader::class) {
        override val initBlock: MutableCommonHeader.() -> Unit = {
            createdDate = Date()
            updatedDate = Date()
            state = BaseCommonHeader.State.PENDING
        }
    }
}
