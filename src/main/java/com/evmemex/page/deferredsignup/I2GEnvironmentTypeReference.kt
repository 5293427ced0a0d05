/*
 * Captures the full I2GEnvironment type for a Kodein lookup by type.
 */
package com.evmemex.page.deferredsignup

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.I2GEnvironment

internal class I2GEnvironmentTypeReference : TypeReference<I2GEnvironment>()
