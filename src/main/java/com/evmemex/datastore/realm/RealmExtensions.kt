/*
 * Lets callers build Realm queries, sorts and list conversions from Kotlin property references
 * instead of string field names. Each query helper turns its property references into a dotted
 * field path through toNameListForRealmEntity, which resolves each stored name with
 * nameForRealmEntity and the private javaField lookup. Most helpers then pick the typed RealmQuery
 * overload from the runtime type of the value, and throw RuntimeException for types they do not
 * handle. The remaining helpers wrap RealmObject static checks, convert lists to RealmList, and
 * detach managed objects with copyFromRealm in freeze.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.model.Entity
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.utils.cached
import io.realm.Case
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.internal.RealmObjectProxy
import java.util.Currency
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer

/**
 * A list that is already a RealmList is returned as the same instance, with no per-element check
 * against realmClass. Any other list is copied element by element, and the first element that is
 * not a realmClass instance throws, so no partial list is ever returned.
 */
fun <T : Any, R : RealmModel> List<T>.toRealmList(realmClass: KClass<R>): RealmList<R> {

    if (this is RealmList<*>) {
        @Suppress(Suppressions.UNCHECKED_CAST)
        return this as RealmList<R>
    }

    return RealmList<R>().apply {
        this@toRealmList.forEach {
            if (realmClass.java.isInstance(it)) {
                @Suppress(Suppressions.UNCHECKED_CAST)
                add(it as R)
            } else {
                throw RuntimeException("Trying to add a non RealmModel in a RealmList: ${it.javaClass.simpleName}")
            }
        }
    }
}

/**
 * An empty [values] array yields a query that matches nothing.
 */
inline fun <E : RealmModel, reified T : Any> RealmQuery<E>.`in`(
    vararg fieldProperty: KProperty<*>,
    values: Array<out T>,
    casing: Case = Case.SENSITIVE
): RealmQuery<E> {
    // For properties with plain backing fields, passing Owner::address and Address::city gives the
    // linked path "address.city".
    val field = fieldProperty.toNameListForRealmEntity()

    // A field cannot be both null and non-null, so this pair of conditions matches no row.
    if (values.isEmpty()) {
        return isNull(field).isNotNull(field)
    }
    // The overload is chosen from the first element only, so every value is expected to share that
    // element's type.
    return when (values[0]) {
        is Int -> `in`(field, values as Array<Int>)
        is Long -> `in`(field, values as Array<Long>)
        is Double -> `in`(field, values as Array<Double>)
        is Float -> `in`(field, values as Array<Float>)
        is Date -> `in`(field, values as Array<Date>)
        is String -> `in`(field, values as Array<String>, casing)
        else -> if (values[0] is Enum<*>) {
            // Enum values are matched by their name, so the field is expected to hold the enum's
            // name as a string.
            val enumValues = values
                .map { (it as Enum<*>).name }
                .toTypedArray()
            `in`(field, enumValues)
        } else {
            throw RuntimeException("Unknown type: ${values[0]}")
        }
    }
}

/**
 * Each DaoSortField becomes a pair of field path and Realm Sort, and unzip splits the pairs into
 * two parallel arrays, so the i-th path is sorted by the i-th order. A null or empty list leaves
 * the query unchanged.
 */
fun <E : RealmModel> RealmQuery<E>.sort(sorting: List<DaoSortField>?): RealmQuery<E> =
    if (!sorting.isNullOrEmpty())
        sorting
            .map {
                it.field.toNameListForRealmEntity() to it.order.toRealmSort()
            }
            .unzip()
            .let { (a, b) -> sort(a.toTypedArray(), b.toTypedArray()) }
    else
        this

/**
 * The when is exhaustive over DaoSort, so adding a constant there forces a branch here.
 */
fun DaoSort.toRealmSort() = when (this) {
    DaoSort.ASC -> Sort.ASCENDING
    DaoSort.DESC -> Sort.DESCENDING
}

/**
 * These properties delegate to the RealmObject static helpers, so they also work for models that
 * implement RealmModel without extending RealmObject.
 */
val RealmModel.realm
    get() = RealmObject.getRealm(this)

val RealmModel.isValid
    get() = RealmObject.isValid(this)

val RealmModel.isLoaded
    get() = RealmObject.isLoaded(this)

val RealmModel.isManaged
    get() = RealmObject.isManaged(this)

/**
 * Gives an empty Optional once the object is no longer valid, for example after it has been
 * deleted.
 */
fun RealmModel.toSomeIfValidOrNone(): Optional<RealmModel> =
    (if (isValid) this else null).toOptional()

/**
 * Valid results are returned as the same live RealmResults, not as a copy. Invalid results become
 * an empty list.
 */
fun <T: RealmModel> RealmResults<T>.validOrEmpty(): List<T> =
    if (isValid) this else emptyList()

fun RealmModel.deleteFromRealm() = RealmObject.deleteFromRealm(this)

/**
 * The helper can be null, which is why freeze reaches it with a safe call.
 */
val RealmModel.realmHelper
    get() = RealmHelper.forRealmModel(this)

/**
 * Returns an unmanaged copy of `this` if it is a managed RealmModel.
 * Otherwise, or if no copy could be made, returns `this`.
 */
inline fun <T: Entity> T.freeze(): T =
    (if (this is RealmModel && this.isManaged) {
        // copyFromRealm yields a detached copy. If there is no helper or the block gives null, the
        // elvis operator below falls back to the managed original.
        realmHelper?.useRealm {
            it.copyFromRealm(this@freeze as RealmModel) as T
        }
    } else null)
        ?: this

/**
 * Only RealmResults are copied. The Realm helper is reached through the first element, so empty
 * results return emptyList() without opening anything. Any other list, including a managed
 * RealmList, is returned as it is.
 */
inline fun <T: Entity> List<T>.freeze(): List<T> =
    (if (this is RealmResults<*>) {
        if (size > 0) {
            (first() as RealmObjectProxy)
                .realmHelper
                ?.useRealm {
                    it.copyFromRealm(this@freeze as RealmResults<RealmModel>) as List<T>
                }
        } else {
            emptyList()
        }
    } else null)
        ?: this

/**
 * NB: String fields are compared case-sensitively unless casing is provided.
 */
fun <E : RealmModel, T : Any> RealmQuery<E>.equalTo(
    vararg fieldProperty: KProperty<*>,
    value: T,
    casing: Case = Case.SENSITIVE
): RealmQuery<E> {
    // Besides the numeric, Boolean and Date overloads, enums are compared by name and Currency by
    // its ISO 4217 code, and casing applies only to String values.
    val field = fieldProperty.toNameListForRealmEntity()
    return when (value) {
        is Byte -> equalTo(field, value)
        is Short -> equalTo(field, value)
        is Int -> equalTo(field, value)
        is Long -> equalTo(field, value)
        is Double -> equalTo(field, value)
        is Float -> equalTo(field, value)
        is Boolean -> equalTo(field, value)
        is Date -> equalTo(field, value)
        is String -> equalTo(field, value, casing)
        is Enum<*> -> equalTo(field, value.name)
        is Currency -> equalTo(field, value.currencyCode)
        else -> throw RuntimeException("Unknown type: $value")
    }
}

/**
 * NB: String fields are compared case-sensitively unless casing is provided.
 */
fun <E : RealmModel, T : Any> RealmQuery<E>.notEqualTo(
    vararg fieldProperty: KProperty<*>,
    value: T,
    casing: Case = Case.SENSITIVE
): RealmQuery<E> {
    // Mirrors equalTo and applies the same value conversions, so both helpers must stay in step
    // when a type is added.
    val field = fieldProperty.toNameListForRealmEntity()
    return when (value) {
        is Byte -> notEqualTo(field, value)
        is Short -> notEqualTo(field, value)
        is Int -> notEqualTo(field, value)
        is Long -> notEqualTo(field, value)
        is Double -> notEqualTo(field, value)
        is Float -> notEqualTo(field, value)
        is Boolean -> notEqualTo(field, value)
        is Date -> notEqualTo(field, value)
        is String -> notEqualTo(field, value, casing)
        is Enum<*> -> notEqualTo(field, value.name)
        is Currency -> notEqualTo(field, value.currencyCode)
        else -> throw RuntimeException("Unknown type: $value")
    }
}

/**
 * Takes String values only, so no type dispatch is needed. beginsWith and endsWith take the same
 * casing default as equalTo.
 */
fun <E : RealmModel> RealmQuery<E>.beginsWith(
    vararg fieldProperty: KProperty<*>,
    value: String,
    casing: Case = Case.SENSITIVE
): RealmQuery<E> =
    beginsWith(fieldProperty.toNameListForRealmEntity(), value, casing)

fun <E : RealmModel> RealmQuery<E>.endsWith(
    vararg fieldProperty: KProperty<*>,
    value: String,
    casing: Case = Case.SENSITIVE
): RealmQuery<E> =
    endsWith(fieldProperty.toNameListForRealmEntity(), value, casing)


/**
 * Only Int, Long, Double, Float and Date are handled. Byte, Short and String values throw here
 * even though equalTo accepts them. The same holds for the other three range helpers below.
 */
fun <E : RealmModel, T : Any> RealmQuery<E>.greaterThan(
    vararg fieldProperty: KProperty<*>,
    value: T
): RealmQuery<E> {
    val field = fieldProperty.toNameListForRealmEntity()
    return when (value) {
        is Int -> greaterThan(field, value)
        is Long -> greaterThan(field, value)
        is Double -> greaterThan(field, value)
        is Float -> greaterThan(field, value)
        is Date -> greaterThan(field, value)
        else -> throw RuntimeException("Unknown type: $value")
    }
}

fun <E : RealmModel, T : Any> RealmQuery<E>.greaterThanOrEqualTo(
    vararg fieldProperty: KProperty<*>,
    value: T
): RealmQuery<E> {
    val field = fieldProperty.toNameListForRealmEntity()
    return when (value) {
        is Int -> greaterThanOrEqualTo(field, value)
        is Long -> greaterThanOrEqualTo(field, value)
        is Double -> greaterThanOrEqualTo(field, value)
        is Float -> greaterThanOrEqualTo(field, value)
        is Date -> greaterThanOrEqualTo(field, value)
        else -> throw RuntimeException("Unknown type: $value")
    }
}



fun <E : RealmModel, T : Any> RealmQuery<E>.lessThan(
    vararg fieldProperty: KProperty<*>,
    value: T
): RealmQuery<E> {
    val field = fieldProperty.toNameListForRealmEntity()
    return when (value) {
        is Int -> lessThan(field, value)
        is Long -> lessThan(field, value)
        is Double -> lessThan(field, value)
        is Float -> lessThan(field, value)
        is Date -> lessThan(field, value)
        else -> throw RuntimeException("Unknown type: $value")
    }
}

fun <E : RealmModel, T : Any> RealmQuery<E>.lessThanOrEqualTo(
    vararg fieldProperty: KProperty<*>,
    value: T
): RealmQuery<E> {
    val field = fieldProperty.toNameListForRealmEntity()
    return when (value) {
        is Int -> lessThanOrEqualTo(field, value)
        is Long -> lessThanOrEqualTo(field, value)
        is Double -> lessThanOrEqualTo(field, value)
        is Float -> lessThanOrEqualTo(field, value)
        is Date -> lessThanOrEqualTo(field, value)
        else -> throw RuntimeException("Unknown type: $value")
    }
}

/**
 * The date aggregates take the same dotted path and return whatever the Realm call yields for that
 * field.
 */
fun <E : RealmModel> RealmQuery<E>.minimumDate(vararg fieldProperty: KProperty<*>) =
    minimumDate(fieldProperty.toNameListForRealmEntity())

fun <E : RealmModel> RealmQuery<E>.maximumDate(vararg fieldProperty: KProperty<*>) =
    maximumDate(fieldProperty.toNameListForRealmEntity())

fun <E : RealmModel> RealmQuery<E>.isNull(vararg fieldProperty: KProperty<*>): RealmQuery<E> =
    isNull(fieldProperty.toNameListForRealmEntity())

/**
 * The single-property overloads use the resolved name directly, without building a joined path.
 */
fun <E : RealmModel, T> RealmQuery<E>.isNull(fieldProperty: KProperty<T>): RealmQuery<E> =
    isNull(fieldProperty.nameForRealmEntity)

fun <E : RealmModel> RealmQuery<E>.isNotNull(vararg fieldProperty: KProperty<*>): RealmQuery<E> =
    isNotNull(fieldProperty.toNameListForRealmEntity())

fun <E : RealmModel, T> RealmQuery<E>.isNotNull(fieldProperty: KProperty<T>): RealmQuery<E> =
    isNotNull(fieldProperty.nameForRealmEntity)

fun <E : RealmModel> RealmQuery<E>.isEmpty(vararg fieldProperty: KProperty<*>): RealmQuery<E> =
    isEmpty(fieldProperty.toNameListForRealmEntity())

fun <E : RealmModel, T> RealmQuery<E>.isEmpty(fieldProperty: KProperty<T>): RealmQuery<E> =
    isEmpty(fieldProperty.nameForRealmEntity)

fun <E : RealmModel> RealmQuery<E>.isNotEmpty(vararg fieldProperty: KProperty<*>): RealmQuery<E> =
    isNotEmpty(fieldProperty.toNameListForRealmEntity())

fun <E : RealmModel, T> RealmQuery<E>.isNotEmpty(fieldProperty: KProperty<T>): RealmQuery<E> =
    isNotEmpty(fieldProperty.nameForRealmEntity)

// Delegated properties (and properties without a backing field) are stored under "_<name>"
val <T> KProperty<T>.nameForRealmEntity: String by cached { val p = this
    // A property delegated with `by lazy` named total has a field called total$delegate, so it
    // resolves to "_total". A property with a field named total resolves to "total".
    val x = p.javaField?.let {
        if (it.name.endsWith("\$delegate")) {
            "_${p.name}"
        } else {
            p.name
        }
    } ?: "_${p.name}"
    // The block's last expression is the value kept by the cached delegate.
    x
}

/**
 * Names are joined with "." to form a linked-field path. A single property gives its bare name.
 */
fun Array<out KProperty<*>>.toNameListForRealmEntity() =
    map { it.nameForRealmEntity }.joinToString(".")

/**
 * The backing field of a property reference, looked up in its owner class and the classes above it
 * (kotlin-reflect, whose javaField this stands for, is not on the class path).
 */
private val KProperty<*>.javaField: java.lang.reflect.Field?
    get() {
        // If the reference is not a CallableReference, or its owner is not class-based, type
        // starts as null and the getter returns null.
        var type = ((this as? CallableReference)?.owner as? ClassBasedDeclarationContainer)?.jClass
        while (type != null) {
            // In each class the first declared field named either "name$delegate" or "name" wins.
            // Walking up the superclasses finds fields declared in parent classes, and the loop
            // ends when superclass returns null.
            type.declaredFields.firstOrNull { it.name == "$name\$delegate" || it.name == name }?.let { return it }
            type = type.superclass
        }
        return null
    }

private object Suppressions {
    const val UNCHECKED_CAST = "UNCHECKED_CAST"
}
