/*
 * Extracts the picked contact's Uri from a result Intent, ignoring both codes.
 */
package com.evmemex.client

import android.content.Intent
import android.net.Uri

object ContactPickedUri : Function3<Int, Int, Intent?, Uri?> {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?): Uri? = data?.data
}
