/*
 * Combines the contracts the help-center view model implements: commands, view states and effects,
 * page results and banners.
 */
package com.evmemex.helpcenter

import com.evmemex.PageResultViewModel
import com.evmemex.UiViewModel
import com.evmemex.ViewModel
import com.evmemex.helpcenter.HelpCenterContract.Command
import com.evmemex.helpcenter.HelpCenterContract.ViewEffect
import com.evmemex.helpcenter.HelpCenterContract.ViewState
import com.evmemex.uipattern.BannerViewModel

internal interface View : ViewModel,
    UiViewModel<Command, ViewState, ViewEffect>,
    PageResultViewModel<Any>, BannerViewModel
