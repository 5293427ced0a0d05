/*
 * Implements DialogProvider by forwarding each overload, with its title and lockedIds unchanged,
 * to the matching showBottomSheetMenu extension on the given activity.
 */
package com.evmemex.uipattern

import android.app.Activity
import android.view.Menu
import io.reactivex.Observable

class DialogProviderImpl : DialogProvider {

    /**
     * Overrides cannot redeclare default values, so the interface's defaults for title and
     * lockedIds still apply when called through this class.
     */
    override fun provideBottomSheetMenu(
        activity: Activity,
        menu: Menu,
        title: CharSequence?,
        lockedIds: Set<Int>
    ): Observable<Int> = activity.showBottomSheetMenu(menu, title, lockedIds)

    override fun provideBottomSheetMenu(
        activity: Activity,
        menuResId: Int,
        title: CharSequence?,
        lockedIds: Set<Int>
    ): Observable<Int> = activity.showBottomSheetMenu(menuResId, title, lockedIds)
}
