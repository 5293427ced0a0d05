/*
 * True only for the exact lowercase string "template_experiments"; uppercase input returns false.
 */
package com.evmemex.datastore.model.feature.payload

import java.util.Locale

fun String.isExperiment4():Boolean{
    return this == "TEMPLATE_EXPERIMENTS".lowercase(Locale.ROOT)
}
