/*
 * Runs the action of each deep link it receives as a consumer.
 */
package com.evmemex.page

import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Consumer

private object DeepLinkExecutor : Consumer<DeepLink> {

  override fun accept(link: DeepLink) {
    link.executeAction()
  }

}
