/*
 * Wires a native trial page's views to its controller. Debounced primary-button taps and
 * controller ATTACH events become commands, with ObservePageCta carrying whether the page sits
 * inside the onboarding flow. Each incoming view state fills the title, subtitle, button label and
 * an info line led by a tinted check icon. View effects either navigate through MainActivity or
 * run a purchase deep link built from the effect's link.
 */
package com.evmemex.onboarding.optouttrialnative

import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.text.HtmlCompat
import com.evmemex.Consumer
import com.evmemex.UiViewModel
import com.evmemex.activity.MainActivity
import com.evmemex.app.databinding.PageCcTrialNativeBinding
import com.evmemex.appendCompat
import com.evmemex.controller.ControllerEvent
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat
import com.evmemex.jobs.R
import com.evmemex.onboarding.Onboarding
import com.evmemex.onboarding.optouttrialnative.OptOutTrialNativeContract.Command
import com.evmemex.onboarding.optouttrialnative.OptOutTrialNativeContract.Command.ObservePageCta
import com.evmemex.onboarding.optouttrialnative.OptOutTrialNativeContract.Command.PurchaseCtaTapped
import com.evmemex.onboarding.optouttrialnative.OptOutTrialNativeContract.ViewEffect
import com.evmemex.onboarding.optouttrialnative.OptOutTrialNativeContract.ViewState
import com.evmemex.paywall.PurchaseDeepLinkAction
import com.evmemex.rx.RxUi.ui
import com.evmemex.setTintCompat
import com.evmemex.widget.debounceDefaultUi
import io.reactivex.Observable

class OptOutTrialNativeViewModel(
    viewBinding: PageCcTrialNativeBinding,
    val controller: OptOutTrialNativeController
) : UiViewModel<Command, ViewState, ViewEffect>
{
    /**
     * Debounced so a burst of taps on the primary button yields one purchase command instead of
     * several.
     */
    private val purchaseClick = viewBinding.cta1.clicks().debounceDefaultUi()

    /**
     * ObservePageCta is emitted on every ATTACH, not just the first, and isOnboarding() is checked
     * anew at each emission.
     */
    override val commands: Observable<Command> =
        Observable.mergeArray(
            purchaseClick.map { PurchaseCtaTapped },
            controller.lifecycle().filter { it == ControllerEvent.ATTACH }
                .map { ObservePageCta(isOnboarding()) }
        )

    override val renderViewState: Consumer<ViewState> = ui {
        // An escaped "&lt;br&gt;" in the title becomes a real <br> first, so fromHtml renders it
        // as a line break.
        viewBinding.title.text = HtmlCompat.fromHtml(it.title.toString().replace("&lt;br&gt;", "<br>"), 0)
        viewBinding.subtitle.text = it.subtitle
        viewBinding.cta1.onData(it.primaryButtonText)
        viewBinding.ctaInfo.run {
            val spannable = SpannableStringBuilder()
            // This character is only a placeholder that the ImageSpan covers with the icon; the
            // span needs some text to attach to.
            val iconText = "-"
            resources.run {
                val icon = context.getDrawableCompat(R.drawable.ic_check_black_24dp)
                icon?.run {
                    val pixel = getDimensionPixelSize(R.dimen.canvas_bullet_dimension)
                    // An ImageSpan draws its drawable within the drawable's bounds, so without
                    // them the icon would not show; here it is a square whose side is
                    // canvas_bullet_dimension in pixels.
                    setBounds(0, 0, pixel, pixel)
                    // The theme must resolve primaryVariantColor, because a null result throws at
                    // the !!.
                    setTintCompat(viewBinding.ctaInfo.context.getColorFromAttribute(R.attr.primaryVariantColor)!!.defaultColor)
                }
                // If the drawable cannot be loaded, no span is added and the line shows only the
                // text.
                icon?.let { dr ->
                    spannable.appendCompat(
                        iconText,
                        ImageSpan(dr),
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Two spaces separate the icon from the text, so a ctaInfo of "Cancel anytime"
                // renders as the icon followed by "  Cancel anytime".
                spannable.append("  ${it.ctaInfo}")
                text = spannable
            }
        }
    }

    override val renderViewEffect: Consumer<ViewEffect> = ui {
        when (it) {
            is ViewEffect.GoToOnboarding -> MainActivity.startOnboarding(controller)
            is ViewEffect.GoToMainScreen -> MainActivity.startMain(controller)
            is ViewEffect.ExecutePurchaseCtaDeepLinkAction ->
                PurchaseDeepLinkAction(PurchaseCta(it.purchaseIntentDeepLink)).execute()
        }
    }

    /**
     * True only when the direct parent controller is Onboarding.Controller; any other parent, or
     * none, gives false.
     */
    fun isOnboarding(): Boolean {
        return controller.parentController is Onboarding.Controller
    }

}
