/*
 * A Kodein implementation built on a container that also satisfies the FactoryKodein interface.
 */
package com.github.salomonbrys.kodein.internal

import com.github.salomonbrys.kodein.FactoryKodein
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinContainer

internal open class FactoryKodeinImpl (container: KodeinContainer, _key: Kodein.Key, _overrideLevel: Int) : KodeinImpl(container), FactoryKodein
