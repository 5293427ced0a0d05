/*
 * Returns the result Intent's data Uri and ignores both int codes. A null Intent yields null.
 */
package com.evmemex.jobs.pages.contacts

import android.content.Intent
import android.net.Uri

internal object PickContactResultMapper : (Int, Int, Intent?) -> Uri? {
    override fun invoke(userAction: Int, resultsCode: Int, intent: Intent?): Uri? {
        return intent?.data
    }
}
