/*
 * Supplies, for a given view, the list of rules that check it.
 */
package com.evmemex.validation

import android.view.View
import com.evmemex.validation.rule.Rule

interface Validator<V: View> {
    val rules: (V) -> List<Rule<V>>
}
