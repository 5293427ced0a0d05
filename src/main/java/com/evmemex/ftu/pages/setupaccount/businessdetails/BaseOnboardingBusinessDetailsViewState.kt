package com.evmemex.ftu.pages.setupaccount.businessdetails

/**
 * What every business details screen state carries: whether the form takes input.
 */
abstract class BaseOnboardingBusinessDetailsViewState(open val isUiEnabled: Boolean)
