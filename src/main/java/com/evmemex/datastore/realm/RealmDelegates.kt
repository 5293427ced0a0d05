/*
 * Factory functions that build the RealmDelegate subclasses for entity properties, each taking an
 * optional explicit backing field name. The reified variants capture the enum or model class for
 * the caller.
 */
package com.evmemex.datastore.realm

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Entity
import io.realm.RealmModel
import java.util.Currency
import java.util.Date

inline fun <reified T : Enum<T>> realmEnum(
    realPropertyName: String? = null
) = RealmEnumDelegate<T>( T::class, realPropertyName )

/**
 * valueTransformer turns a constant into a String and defaults to its name. For example,
 * PaymentType.DirectTransfer gives DirectTransfer, not direct_transfer.
 */
inline fun <reified T : Enum<T>, R : T> realmNullableEnum(
    realPropertyName: String? = null,
    noinline valueTransformer: (T) -> String = { it.name }
) = RealmNullableEnumDelegate<T, R>( T::class, realPropertyName, valueTransformer )

fun <T : Entity?> realmCasted(
    realPropertyName: String? = null
) = RealmCastedDelegate<T>( realPropertyName )

inline fun <reified P : RealmModel, T : Entity> realmList(
    realPropertyName: String? = null
) = RealmListDelegate<P, T>( P::class, realPropertyName )

/**
 * The element wrapper type is fixed to RealmPrimitive<T>, unlike realmPrimitiveSet, where the
 * caller picks the concrete primitive class P.
 */
fun <T : Any> realmPrimitiveList(
    realPropertyName: String? = null
) = RealmPrimitiveListDelegate<RealmPrimitive<T>, T>( realPropertyName )

fun <P: RealmPrimitive<T>, T : Any> realmPrimitiveSet(
    realPropertyName: String? = null
) = RealmPrimitiveSetDelegate<P, T>( realPropertyName )

fun <T: Currency?> realmCurrency(
    realPropertyName: String? = null
) = RealmCurrencyDelegate<T, String?>( realPropertyName )

fun realmLocale(
    realPropertyName: String? = null
) = RealmLocaleDelegate( realPropertyName )

fun realmUri(
    realPropertyName: String? = null
) = RealmUriDelegate( realPropertyName )

fun realmTimeZone(
    realPropertyName: String? = null
) = RealmTimeZoneDelegate( realPropertyName )

fun <T: DateTimeZoneLess?> realmDateTimeZoneLess(
    realPropertyName: String? = null
) = RealmDateTimeZoneLessDelegate<T, Date?>( realPropertyName )
