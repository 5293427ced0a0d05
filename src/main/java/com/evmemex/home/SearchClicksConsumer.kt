/*
 * Search menu click consumer whose body ignores the clicked MenuItem.
 */
package com.evmemex.home

import android.view.MenuItem

internal object SearchClicksConsumer : (MenuItem) -> Unit by {}
