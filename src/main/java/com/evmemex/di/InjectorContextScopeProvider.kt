package com.evmemex.di

import com.evmemex.auth.AccountHolder
import java.io.Serializable

/**
 * Extends Serializable, so implementations and their fields must be serializable too.
 */
interface InjectorContextScopeProvider : Serializable {

    // MAKE SURE THIS DEFAULTS TO GLOBAL SCOPE
    val contextScope: AccountHolder
}
