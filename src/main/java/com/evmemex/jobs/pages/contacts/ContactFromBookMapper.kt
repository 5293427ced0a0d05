/*
 * Converts a picked-contact result into a Contact through ContactsHelper. A Uri is used as is and
 * a String is parsed first. Any other value, or a String whose parse throws, is logged and yields
 * null.
 */
package com.evmemex.jobs.pages.contacts

import android.net.Uri
import com.evmemex.contact.ContactsHelper
import com.evmemex.datastore.model.Contact
import com.evmemex.rx.Optional
import timber.log.Timber

internal object ContactFromBookMapper : (Optional<Any>) -> Contact? {
    override fun invoke(v: Optional<Any>) : Contact? {
        val data = v.value
        var uri: Uri? = null
        if (data is Uri) uri = data
        else if (data is String) {
            try {
                uri = Uri.parse(data)
            } catch (t: Throwable) {
                Timber.e(t, "pick contact got invalid uri: $data")
            }
        } else {
            Timber.e("pick contact page results neither string or uri $data")
        }
        return if (uri != null) ContactsHelper.fromUri(uri) else null
    }
}
