/*
 * Account header row at the top of the settings list, showing a logo, business name and email,
 * plus a subscribe button. bindUi fills the views from constructor values. asObservable emits a
 * deferred subscribeClicks call for each tap on the button. Both methods cast the binding, so it
 * must come from the account header layout or they throw.
 */
package com.evmemex.settings.types

import android.view.View
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingAccountHeaderBinding
import com.evmemex.datastore.model.File
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.showImageFile
import io.reactivex.Observable

/**
 * This will show the current account info along with a clickable subscribe button.
 * @param subscribeIsVisible when true the [subscribeClicks] function will be called when the
 * user clicks the subscribe button, else the button will be hidden.
 */
class AccountSettingsHeader(private val logo: File?,
                            private val businessName: CharSequence,
                            private val email: CharSequence,
                            private val subscribeText: CharSequence,
                            private val subscribeIsVisible: Boolean,
                            private val subscribeClicks: () -> Unit)
    : Setting, NoDecoration {

    /**
     * The row draws its own fields, so the generic title, value and summary stay empty, with zero
     * summary lines.
     */
    override val title: CharSequence? = null
    override val value: CharSequence? = null
    override val summary: CharSequence? = null
    override val summaryLines: Int = 0
    override val isDisabled = false
    override val layoutId = R.layout.list_item_setting_account_header
    override val skipDecorationAfter = true

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {

        // Only the subscribe button is listened to, so taps elsewhere on the header emit nothing.
        return (binding as ListItemSettingAccountHeaderBinding).subscribe.clicks()
                .map { { subscribeClicks() } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingAccountHeaderBinding
        // With no logo, the image view is set to GONE, so it takes no space instead of leaving an
        // empty gap.
        binding.logo.visibility = if (logo != null) View.VISIBLE else View.GONE
        logo?.let {
            showImageFile(binding.logo, logo, 0f, null, null, null)
        }
        binding.businessName.text = businessName
        binding.email.text = email
        binding.subscribe.onData(subscribeText)
        binding.subscribe.visibility = if (subscribeIsVisible) View.VISIBLE else View.GONE
    }
}
