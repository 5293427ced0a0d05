/*
 * An Rx consumer that opens a page call-to-action's destination by building a DeepLink and
 * executing its action.
 */
package com.evmemex.page

import com.evmemex.datastore.model.PageCta
import com.evmemex.deeplink.DeepLink
import io.reactivex.functions.Consumer

internal object MainPresenterBindExecuteCtaDeepLink  : Consumer<PageCta> {
    override fun accept(cta: PageCta) {
      DeepLink(cta.destinationDeepLink).executeAction()
    }
  }
