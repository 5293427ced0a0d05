/*
 * Writable common header holding the created and updated dates and a state typed from
 * BaseCommonHeader.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableCommonHeader : CommonHeader, MutableEntity {
    override var createdDate: Date
    override var updatedDate: Date
    override var state: BaseCommonHeader.State
}
