package com.evmemex.settings

import io.reactivex.disposables.CompositeDisposable

/**
 * The company profile's settings list as its rows' handlers act on it: the presenter that binds
 * it, the view model it renders to and the subscriptions of that bind.
 */
internal class BindSettingsList(
    val presenter: CompanyProfile.Presenter,
    val viewModel: SettingsViewModel,
    val subs: CompositeDisposable
)
