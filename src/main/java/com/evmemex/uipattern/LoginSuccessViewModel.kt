/*
 * Contract for a view model that takes login outcomes as a Boolean consumer.
 */
package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.ViewModel

interface LoginSuccessViewModel : ViewModel {
    val loginSuccessful: Consumer<Boolean>
}
