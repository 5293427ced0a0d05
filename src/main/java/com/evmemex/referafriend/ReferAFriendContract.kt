/*
 * Declares the messages for a referral screen: commands from the view and from data loading, the
 * rendered state of three texts plus a loading flag, and one-shot effects that send a message
 * tagged with a request code.
 */
package com.evmemex.referafriend

import android.content.ComponentName
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

class ReferAFriendContract {
  sealed class Command : com.evmemex.Command {
    object ReferClicked : Command()
    object FetchData : Command()
    data class FetchDataSuccess(
        val titleText: String, val buttonText: String, val overviewText: String
    ) : Command()

    data class SelectedAppReceiverTrack(
        val reqCode: Int, val app: ComponentName
    ) : Command()

    data class ToggleLoading(val isLoading: Boolean) : Command()
    object Error : Command()
  }

  data class ViewState(val titleText: CharSequence,
                       val buttonText: CharSequence,
                       val overviewText: CharSequence,
                       val isLoading: Boolean) : com.evmemex.ViewState {
    /**
     * True only when not loading and both texts are StringInfo values equal to the retry-button
     * and generic-error resources; a plain String never matches, because String.equals only
     * accepts another String.
     */
    fun isError() =
        buttonText == StringInfo(R.string.offline_message_retry_button)
            && overviewText == StringInfo(com.evmemex.datastore.R.string.generic_error)
            && !isLoading

    companion object {
      val EMPTY = ViewState("", "", "", false)
    }
  }

  sealed class ViewEffect: com.evmemex.ViewEffect {
    data class SendMessage(val reqCode: Int, val message: CharSequence) : ViewEffect()
  }
}
