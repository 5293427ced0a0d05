/*
 * Returns the layout id of the setting at a position; a null entry there throws.
 */
package com.evmemex.settings

import com.evmemex.settings.types.Setting

internal object CompanyProfile2ControllerAdapter : ((List<Setting?>, Int) -> Int) {
    override fun invoke(data: List<Setting?>, position: Int): Int = data[position]!!.layoutId
}
