/*
 * Chooses what an activity result turns into. DATA keeps only the intent's data, or null when
 * there is no intent; ALL keeps the request code, result code and intent as a Triple.
 */
package com.evmemex.compose.navigator

import android.content.Intent

enum class ComposeResultForwardingPolicy {
    DATA {
        override val mappingFunction: (Int, Int, Intent?) -> Any?
            get() = { _, _, intent -> intent?.data }
    },
    ALL {
        override val mappingFunction: (Int, Int, Intent?) -> Any?
            get() = { requestCode, resultCode, intent -> Triple(requestCode, resultCode, intent) }
    };

    abstract val mappingFunction: (requestCode: Int, resultCode: Int, intent: Intent?) -> Any?

    companion object {
        val DEFAULT = DATA
    }
}
