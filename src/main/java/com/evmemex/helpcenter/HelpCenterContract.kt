/*
 * Defines the help center screen's contract: commands it accepts, the state it renders and the
 * effects it triggers. ViewState derives its list of HelpCenterItem rows from its support flags
 * whenever it is built. Each command carries only the data it needs. HelpCenterItem subclasses
 * pair a row kind with the view type an adapter can use to choose a layout.
 */
package com.evmemex.helpcenter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmemex.feedback.FeedbackForm
import com.evmemex.network.response.HelpCenterResponse
import com.evmemex.widget.AdapterItem2

object HelpCenterContract {

    /**
     * ShowAdapterData carries a ready-made item list, and the other effects only name an action
     * plus its arguments, such as a number to dial or chat metadata.
     */
    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class ShowAdapterData(val data: AdapterItem2<HelpCenterItem>) : ViewEffect()
        data class OpenDeviceDialer(val number: String) : ViewEffect()
        object OpenLiveChatActivity: ViewEffect()
        data class OpenChatBotActivity(val metaFields: Map<String, String>) : ViewEffect()
        object CreateNewEmailTicket : ViewEffect()
        data class OpenFAQ(val supportUrl: String?) : ViewEffect()
        object ShowEmailTicketSentDialog : ViewEffect()
        object OpenAccountDetailsSetting : ViewEffect()
        object ShowCancellationFeedbackForm : ViewEffect()
        data class OpenCancellationWithOffersPage(val skipToMessage: Boolean) : ViewEffect()
        object LogUserOut : ViewEffect()
    }

    /**
     * Because items is declared in the class body rather than the constructor, data-class equals,
     * hashCode and copy ignore it, and every copy recomputes it from the fields.
     */
    data class ViewState(
        val phoneSupport: HelpCenterResponse.PhoneSupport? = null,
        val forEmailVerification: Boolean = false,
        val isEmailSupported: Boolean = false,
        val isChatSupported: Boolean = false,
        val isChatBotEnabled: Boolean = false,
        val hasInAppCancellation: Boolean = false,
        val supportUrl: String? = null,
    ) : com.evmemex.ViewState {
        /**
         * isChatBotEnabled and supportUrl are not passed here, so changing only those leaves the
         * derived items unaffected.
         */
        val items = HelpCenterItemMapper.itemList(
                forEmailVerification = forEmailVerification,
                isEmailSupported = isEmailSupported,
                isChatSupported = isChatSupported,
                hasInAppCancellation = hasInAppCancellation,
                phoneSupport = phoneSupport
        )
    }

    sealed class Command : com.evmemex.Command {
        object OpenHelpCenter : Command()
        object BuildInitialViewState : Command()
        /**
         * Carries the same seven values as ViewState's constructor, so it can be turned into a
         * state field for field.
         */
        data class UpdateHelpCenterViewState(
            val phoneSupport: HelpCenterResponse.PhoneSupport?,
            val forEmailVerification: Boolean,
            val isEmailSupported: Boolean,
            val isChatSupported: Boolean,
            val isChatBotEnabled: Boolean,
            val hasInAppCancellation: Boolean,
            val supportUrl: String?
        ) : Command()
        data class UpdateState(val data: AdapterItem2<HelpCenterItem>) : Command()
        object OpenPhoneCall : Command()
        object OpenChat : Command()
        object OpenEmail : Command()
        object OpenFAQ : Command()
        data class GetEmailTicketPageResult(val result: Boolean) : Command()
        object EditEmail : Command()
        object CancelSubscription : Command()
        data class GetFeedbackFormResult(val result: FeedbackForm.FeedbackFormResult) : Command()
        object LogOut : Command()
    }

    // Each item kind carries a fixed id: section 1, help 2, phone 3.
    sealed class HelpCenterItem(val viewType: HelpCenterItemViewType, private val id: Int) {
        data class SectionItem(@StringRes val label: Int) :
            HelpCenterItem(HelpCenterItemViewType.SECTION_VIEW_TYPE, id = 1)

        /**
         * HelpItem and PhoneItem share ITEM_VIEW_TYPE, so the view type alone cannot tell them
         * apart; only the private id differs.
         */
        data class HelpItem(
            @StringRes val labelResId: Int,
            val description: CharSequence? = null,
            @DrawableRes val icon: Int? = null,
        ) : HelpCenterItem(HelpCenterItemViewType.ITEM_VIEW_TYPE, id = 2)

        data class PhoneItem(
            val title: String,
            val description: String,
            @DrawableRes val icon: Int
        ) : HelpCenterItem(HelpCenterItemViewType.ITEM_VIEW_TYPE, id = 3)

        enum class HelpCenterItemViewType(val type: Int) {
            ITEM_VIEW_TYPE(0),
            SECTION_VIEW_TYPE(1);

            companion object {
                /**
                 * Scans every constant and returns the first whose type matches, for example 1
                 * gives SECTION_VIEW_TYPE, while an unknown value such as 2 gives null.
                 */
                fun getByValue(value: Int): HelpCenterItemViewType? {
                    for (element in enumValues<HelpCenterItemViewType>()) {
                        if (element.type == value) return element
                    }
                    return null
                }
            }
        }
    }
}
