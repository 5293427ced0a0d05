/*
 * Matches a page result only when its request code is 2 and it was not cancelled.
 */
package com.evmemex.settings

import com.evmemex.controller.BaseController

private object CompanyProfile2PresenterBindAdditionalInfoResult : Function1<BaseController.PageResult<*>, Boolean> {

    override fun invoke(result: BaseController.PageResult<*>): Boolean {
        return result.requestCode == 2 && !result.cancelled
    }
}
