/*
 * Builds a settings-list footer row with terms, privacy, do-not-sell and open-source license
 * links, and turns taps on it into actions. bindUi fills the footer layout's labels, and
 * asObservable merges the row's click streams into one stream of lambdas for the caller to run.
 * Tracking runs inside the stream's mapping when a tap arrives, before the emitted lambda is run.
 * A disabled footer reports no taps at all.
 */
package com.evmemex.settings.types

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.evmemex.I2GEnvironment
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingFooterBinding
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.DI
import com.evmemex.di.providerDelegate
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import java.util.Locale

class LegalAndLicensesFooter(override val title: CharSequence,
                             private val subtitleButtonText: CharSequence,
                             override val isDisabled: Boolean,
                             private val action: () -> Unit,
                             private val trackAction: (Button, url: String?) -> Unit)
    : Setting {

    override val layoutId = R.layout.list_item_setting_footer

    override val summary: CharSequence? = null
    override val summaryLines = 0

    override val value: CharSequence? = null

    private val env: I2GEnvironment by DI.providerDelegate()

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        return when {
            // A disabled row returns an empty stream, so no clicks, tracking or actions are ever
            // produced.
            isDisabled -> Observable.empty<() -> Unit>()
            else -> (binding as ListItemSettingFooterBinding).let { byLegalAndLicense ->
                val rootClick = byLegalAndLicense.root.clicks()
                        .map { action }

                // Tracking is a side effect of this map, with no URL for the license screen; the
                // next map emits a lambda that opens it using the root view's context.
                val osActions = byLegalAndLicense.openSourceLicenses.clicks()
                        .map { trackAction(Button.OPEN_SOURCE_LICENSES, null) }
                        .map { { byLegalAndLicense.root.context.openLicenseActivity() } }

                // Each link tap becomes a pair of the tracking button and a site path, for example
                // the privacy link gives PRIVACY_POLICY and "/privacyinline".
                val linkActions = Observable.merge(
                        byLegalAndLicense.tos.clicks().map { Button.TERMS_OF_SERVICE to "/tosinline" },
                        byLegalAndLicense.privacy.clicks().map { Button.PRIVACY_POLICY to "/privacyinline" },
                        byLegalAndLicense.doNotSell.clicks().map { Button.DO_NOT_SELL_MY_INFO to "/do-not-sell-my-information" }
                )
                .map { it.second.let { url ->
                        env.websiteUrl.resolve(url).toString().apply {
                            // The path is resolved against the environment's website URL and
                            // tracked as that full string; apply returns the same string, which
                            // becomes the link the deep link runs.
                            trackAction(it.first, this)
                        }
                    }
                }
                .map { link -> { executeDeepLink(link) } }

                // Row, license and link clicks all feed one stream, so the subscriber only has to
                // invoke whatever lambda arrives.
                Observable.merge(rootClick, osActions, linkActions)
            }
        }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>): Unit {
        with(item.dataBinding as ListItemSettingFooterBinding) {
            setFooter(this@LegalAndLicensesFooter)
            openSourceLicenses.onData(subtitleButtonText)

            // US users get the CCPA wording for the terms and privacy links
            (if (Locales.app.country == Locale.US.country) StringInfo(R.string.landing_ccpa_tos) to StringInfo(R.string.landing_ccpa_privacy)
                else StringInfo(JobsR.string.signup_fineprint_terms) to StringInfo(JobsR.string.signup_fineprint_policy)).also {
                tos.onData(it.first)
                privacy.onData(it.second)
            }
            val doNotSellInfo = StringInfo(R.string.signup_fineprint_do_not_sell_info)
            doNotSell.onData(doNotSellInfo)
        }
    }

    fun Context.openLicenseActivity() {
        // The license screen's title is set to the button's text before it starts, so that title
        // comes from the text given to this footer.
        OssLicensesMenuActivity.setActivityTitle(subtitleButtonText.toString())
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
    }

    fun executeDeepLink(link: String) {
        DeepLink(link).executeAction()
    }
}
