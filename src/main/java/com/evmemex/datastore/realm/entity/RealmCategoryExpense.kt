/*
 * Realm entity holding a set of expense category names.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.CategoryExpense
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCategoryExpense
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmPrimitiveSet
import io.realm.RealmList
import io.realm.RealmModel

open class RealmCategoryExpense : MutableCategoryExpense,
    RealmModel {

    override lateinit var _id: String

    /**
     * Backing list of RealmStringPrimitive wrappers. categories is declared as Set<String> and
     * delegated to realmPrimitiveSet, which is given both the wrapper type and String.
     */
    protected lateinit var _categories: RealmList<RealmStringPrimitive>
    override var categories: Set<String> by realmPrimitiveSet<RealmStringPrimitive, String>()

    override val immutableInterface: Class<out Entity> = CategoryExpense::class.java
}
