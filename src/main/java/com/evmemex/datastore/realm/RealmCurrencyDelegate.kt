/*
 * Delegate that stores a Currency as its currency code string and rebuilds it with
 * Currency.getInstance on read. Null maps to null in both directions.
 */
package com.evmemex.datastore.realm

import java.util.Currency

class RealmCurrencyDelegate<T:Currency?, S:String?>(
    realPropertyName: String? = null
) : RealmDelegate<S, T>( realPropertyName ) {
    override fun convertGetValue( value: S ): T =
        (value?.let { Currency.getInstance( it ) }) as T

    override fun convertSetValue( value: T ): S =
        (value?.currencyCode) as S
}
