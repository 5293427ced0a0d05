/*
 * Makes a time header's type, created and updated dates, and state writable.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableTimeHeader : TimeHeader, MutableEntity
{
    override var type: TimeType

    override var createdDate: Date

    override var updatedDate: Date
    
    override var state: BaseCommonHeader.State
}
