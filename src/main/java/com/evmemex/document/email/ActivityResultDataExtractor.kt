/*
 * Takes the Uri from an activity result Intent, ignoring both codes; a null Intent yields null.
 */
package com.evmemex.document.email

import android.content.Intent
import android.net.Uri

private object ActivityResultDataExtractor : (Int, Int, Intent?) -> Uri? {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
        return data?.data
    }
}
