/*
 * Exposes RealmTimeContent.startDate as a mutable property reference: get returns the Date, and
 * set stores a non-null Date but throws for null or for a receiver of another type.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent
import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoToDaoSortFieldsStartDate : MutablePropertyReference1Impl(RealmTimeContent::class.java, "startDate", "getStartDate()Ljava/util/Date;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTimeContent).startDate

    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTimeContent).startDate = value as Date }
}
