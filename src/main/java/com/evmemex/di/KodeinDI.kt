/*
 * Holds the app-wide Kodein container, which modules can extend at any time, and the fallback
 * account-scope provider the injector uses.
 */
package com.evmemex.di

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.conf.ConfigurableKodein

object KodeinDI : KodeinAware
{
	private val _kodein = ConfigurableKodein( mutable = true )

	override val kodein: Kodein get() = _kodein

	fun addConfig( module: Kodein.Builder.() -> Unit )
	{
		// allowOverride lets a later module replace bindings an earlier one made.
		_kodein.addImport( Kodein.Module { module() }, allowOverride = true )
	}

	lateinit var contextProvider: InjectorContextScopeProvider
}
