package com.evmemex.animation

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.evmemex.Ui
import com.evmemex.invoice2goplus.R

/**
 * Gives us a capability to customize animations
 * for a particular layout and particular views
 */
class EditDocumentLayoutTransition : LayoutTransition() {

    /**
     * One interpolator instance is shared by every action bar shift.
     */
    private val transitionInterpolator: DecelerateInterpolator = DecelerateInterpolator()

    /**
     * The action bar moves together with the balance container. It is excluded from the default
     * transition so the two animations don't fight.
     */
    override fun showChild(parent: ViewGroup, child: View, oldVisibility: Int) {
        when (child.id) {
            R.id.balance_container -> {
                val view = parent.findViewById<View>(R.id.floating_action_bar)!!
                shiftActionBar(view, child, false)
            }
            R.id.floating_action_bar -> {
            } // do not animate FAB
            else -> super.showChild(parent, child, oldVisibility)
        }
    }

    override fun hideChild(parent: ViewGroup, child: View, newVisibility: Int) {
        when (child.id) {
            R.id.balance_container -> {
                val view = parent.findViewById<View>(R.id.floating_action_bar)!!
                shiftActionBar(view, child, true)
            }
            R.id.floating_action_bar -> {
            } // do not animate FAB
            else -> super.hideChild(parent, child, newVisibility)
        }
    }

    /**
     * With stickToBottom the bar drops by the balance view's height, e.g. 120 px gives
     * translationY 120. Otherwise it returns to 0.
     */
    fun shiftActionBar(actionBarView: View, balanceDueView: View, stickToBottom: Boolean) {
        Ui.post { //wait for balance due container to reposition, so we can stick to the bottom true bottom (or top) of it
            actionBarView.animate()
                .translationY(if (stickToBottom) balanceDueView.height.toFloat() else 0F)
                .setInterpolator(transitionInterpolator).start()
        }
    }
}
