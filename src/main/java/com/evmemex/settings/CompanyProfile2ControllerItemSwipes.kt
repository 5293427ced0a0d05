/*
 * Returns the swiped holder's setting and drops the paired Int, exposing the result as a nullable
 * Setting.
 */
package com.evmemex.settings

import androidx.databinding.ViewDataBinding

import com.evmemex.settings.types.Setting
import com.evmemex.widget.SimpleViewHolder

internal object CompanyProfile2ControllerItemSwipes : ((Pair<SimpleViewHolder<Setting, out ViewDataBinding>, Int>) -> Setting?) {
    override fun invoke(pair: Pair<SimpleViewHolder<Setting, out ViewDataBinding>, Int>) =
        pair.first.item
}
