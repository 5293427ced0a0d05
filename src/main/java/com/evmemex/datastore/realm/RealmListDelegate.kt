/*
 * Exposes a stored RealmList as a mutable list of entities and turns any assigned list into a
 * RealmList of the model class.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.model.Entity
import io.realm.RealmList
import io.realm.RealmModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class RealmListDelegate<P : RealmModel, T : Entity>(
        private val classOfP: KClass<P>,
        realPropertyName: String? = null
) : RealmDelegate<RealmList<P>, List<T>>(realPropertyName) {

    /**
     * This cast is unchecked, so it holds only when the stored P elements are also T instances.
     */
    override fun convertGetValue(value: RealmList<P>) = value as MutableList<T>

    override fun getValue(thisRef: Entity, property: KProperty<*>) = super.getValue(thisRef, property) as MutableList<T>

    override fun convertSetValue(value: List<T>) = value.toRealmList(classOfP)

}
