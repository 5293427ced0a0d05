package com.evmemex.uipattern

import com.evmemex.controller.BaseDataBindingController

/**
 * Shows banners in the controller's data-bound layout. Build it once the view exists.
 */
class BannerViewModelDelegate(controller: BaseDataBindingController<*, *>) :
    BannerViewModel by AutoBannerViewModel(controller.dataBinding)
