/*
 * Subclassing TypeReference keeps the full I2GEnvironment type at runtime so it can be passed to
 * instanceFromType.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.I2GEnvironment

class I2GEnvironmentTypeReference : TypeReference<I2GEnvironment>()
