/*
 * Keeps per-item overrides (visibility, enabled state, title, icon, badge count) for a
 * controller's options menu and reapplies them whenever the menu is prepared. Each public setter
 * records a value in itemsState and calls invalidate, which makes the activity rebuild the menu,
 * so onCreateOptionsMenu and then onPrepareOptionsMenu run again. Expanding the search item hides
 * every other item through forcedHiddenItems and pushes the search view's debounced query stream
 * into searchQuerySubject. Collapsing it clears the hidden set and pushes an absent query.
 * lastSearchQuery lets a rebuilt menu reopen the search view with the text it had.
 */
package com.evmemex.controller.menu

import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import com.evmemex.common.R
import com.evmemex.controller.BaseController
import com.evmemex.drawable.BadgeWrappedDrawable
import com.evmemex.getColorFromAttribute
import com.evmemex.rx.Optional
import com.evmemex.rx.skipInitialValue
import com.evmemex.rx.toOptional
import com.evmemex.widget.I2GSearchView
import com.evmemex.widget.debounceDefaultUi
import com.evmemex.widget.expandActionViewCompat
import com.evmemex.widget.getActionViewCompat
import com.evmemex.widget.setIconTintListCompat
import com.evmemex.widget.setOnActionExpandListenerCompat
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MenuHelper(
        private val controller: BaseController<*>
) {
    /**
     * Set by every debounced query and by setSearchQuery, and cleared on collapse; when non-null
     * at menu creation, the search item is expanded again with this text.
     */
    private var lastSearchQuery: CharSequence? = null

    /**
     * Overrides keyed by menu item id; a null field leaves that property as the menu inflated it.
     */
    private val itemsState = mutableMapOf<Int, ItemState>()
    /**
     * Ids hidden because the search view is expanded; in onPrepareOptionsMenu these win over any
     * visibility saved in itemsState.
     */
    private val forcedHiddenItems = mutableSetOf<Int>()
    var searchQueryHint: CharSequence?= null
        set(value) {
            field = value
            // Rebuilding the menu reruns onCreateOptionsMenu, which copies the new hint onto the
            // search view.
            invalidate()
        }
    private var expandSearchByDefault = false

    /**
     * A BehaviorSubject, so a late subscriber to searchQueryChanges still gets the current query
     * stream; nothing is emitted before the first expand or collapse.
     */
    private val searchQuerySubject: BehaviorSubject<Observable<Optional<CharSequence>>> = BehaviorSubject.create()

    data class ItemState(
            var visible: Boolean? = null,
            var enabled: Boolean? = null,
            var title: CharSequence? = null,
            var icon: Drawable? = null,
            var badgeCount: Int? = null
    )

    // applies the tint of the theme's action button style to all menu icons
    private fun fixIconTint(menu: Menu) {
        val context = controller.toolbar?.context ?: return
        val attr = context.obtainStyledAttributes(intArrayOf(R.attr.actionButtonStyle))
        try {
            val actionButtonStyle = attr.getResourceId(0, -1)
            // -1 is the default passed above, returned when the theme defines no action button
            // style.
            if (actionButtonStyle != -1) {
                val colorStateList = context.getColorFromAttribute(android.R.attr.tint, actionButtonStyle)
                if (colorStateList != null) {
                    (0 until menu.size()).forEach {
                        menu.getItem(it).setIconTintListCompat(colorStateList)
                    }
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the color lookup throws.
            attr.recycle()
        }
    }

    private fun createMenuActionExpandListener(menu: Menu) = object : MenuItemCompat.OnActionExpandListener {

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            // Cleared first so ids from an earlier expansion don't linger.
            forcedHiddenItems.clear()
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                if (menuItem != item) {
                    // Saves each item's visibility (an explicitly set one wins over the current one)
                    // without invalidating, so after collapse onPrepareOptionsMenu can restore it
                    // from itemsState.
                    setVisibleInternal(menuItem.itemId, itemsState[menuItem.itemId]?.visible ?: menuItem.isVisible)
                    menuItem.setVisible(false)
                    forcedHiddenItems.add(menuItem.itemId)
                }
            }
            // Each expand pushes a fresh stream; searchQueryChanges switches to it and drops the
            // previous view's stream.
            item.getActionViewCompat<I2GSearchView?>()?.let { view ->
                searchQuerySubject.onNext(view.userQueryTextChanges()
                        .skipInitialValue()
                        .debounceDefaultUi()
                        .doOnNext { query -> lastSearchQuery = query }
                        .map { it.toOptional() })
            }
            // Returning true lets the expansion go ahead.
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            forcedHiddenItems.clear()
            invalidate()
            lastSearchQuery = null
            // Subscribers see the query cleared; distinctUntilChanged drops this if absent was
            // already the last value.
            searchQuerySubject.onNext(Observable.just(Optional.absent()))
            // when the search view is expanded by default, collapsing it navigates back
            if (expandSearchByDefault) {
                controller.handleBack()
            }
            return true
        }
    }


    fun onCreateOptionsMenu(menu: Menu) {
        fixIconTint(menu)

        menu.findItem(R.id.search)?.let { item ->
            searchQueryHint?.let { hint ->
                item.getActionViewCompat<I2GSearchView?>()?.queryHint = hint
            }

            // The listener is attached before the expand calls below, so programmatic expansion
            // also hides the other items and starts the query stream.
            item.setOnActionExpandListenerCompat(createMenuActionExpandListener(menu))
            lastSearchQuery?.also {
                if (!item.isActionViewExpanded) {
                    item.expandActionViewCompat()
                    // Passing false fills in the text without submitting it.
                    item.getActionViewCompat<I2GSearchView?>()?.setQuery(it, false)
                }
            } ?: run {
                // without a previous query, expand the search view only if it should be shown by default
                if (expandSearchByDefault) {
                    item.expandActionViewCompat()
                }
            }
        }
    }

    fun onPrepareOptionsMenu(menu: Menu) {
        itemsState.forEach { (menuItemId, state) ->
            menu.findItem(menuItemId)?.let { menuItem ->
                if (forcedHiddenItems.contains(menuItem.itemId)) {
                    // A forced hide overrides an explicit visible = true while search is expanded.
                    menuItem.isVisible = false
                } else {
                    // only change visibility for an item if it has been explicitly set
                    state.visible?.let { visible -> menuItem.isVisible = visible }
                }

                state.enabled?.let { enabled -> menuItem.isEnabled = enabled }
                state.title?.let { title -> menuItem.title = title }
                state.icon?.let { icon -> menuItem.icon = icon }

                // The badge is only applied when the controller's view has a context; it replaces
                // the item's icon with the wrapped drawable on every prepare.
                state.badgeCount?.let { count ->
                    controller.view?.context?.let { context ->
                        BadgeWrappedDrawable.wrap(context, menuItem)?.also { drawable ->
                            drawable.setCount(count)
                            menuItem.icon = drawable
                        }
                    }
                }
            }
        }
    }

    private fun invalidate() {
        controller.activity?.invalidateOptionsMenu()
    }

    fun setEnabled(menuItemId: Int, enabled: Boolean?) {
        itemsState.getOrPut(menuItemId) { ItemState() }.enabled = enabled
        invalidate()
    }

    private fun setVisibleInternal(menuItemId: Int, visible: Boolean?) {
        itemsState.getOrPut(menuItemId) { ItemState() }.visible = visible
    }

    fun setVisible(menuItemId: Int, visible: Boolean?) {
        // Comparing first avoids rebuilding the menu when the value is unchanged, e.g. setting
        // null on an item with no state.
        if (itemsState[menuItemId]?.visible != visible) {
            setVisibleInternal(menuItemId, visible)
            invalidate()
        }
    }

    fun setTitle(menuItemId: Int, title: CharSequence) {
        itemsState.getOrPut(menuItemId) { ItemState() }.title = title
        invalidate()
    }

    fun setIcon(menuItemId: Int, icon: Drawable) {
        itemsState.getOrPut(menuItemId) { ItemState() }.icon = icon
        invalidate()
    }

    fun setSearchQuery(searchQuery: CharSequence?) {
        lastSearchQuery = searchQuery
        invalidate()
    }

    fun searchQueryChanges(): Observable<Optional<CharSequence>> {
        // switchMap follows only the latest stream, and distinctUntilChanged suppresses repeated
        // equal queries.
        return searchQuerySubject.hide().switchMap { it }.distinctUntilChanged()
    }

    fun setBadgeCount(menuItemId: Int, count: Int) {
        itemsState.getOrPut(menuItemId) { ItemState() }.badgeCount = count
        invalidate()
    }
}
