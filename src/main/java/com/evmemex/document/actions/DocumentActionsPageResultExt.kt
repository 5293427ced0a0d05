package com.evmemex.document.actions

import com.evmemex.controller.BaseController

// Page-result checks read by DocumentActions.Presenter, calling the lifted pieces beside it.
internal fun BaseController.PageResult<*>.requiredBusinessInfo() = IsRequest444992Success(this)

internal fun BaseController.PageResult<*>.isBusinessInfoPage() = IsRequest444993Success(this)

internal fun BaseController.PageResult<*>.isRequiredInfoSet() = AlwaysTrue(this)

internal fun BaseController.PageResult<*>.isSendDocumentPage() = IsSendDocumentResult(this)
