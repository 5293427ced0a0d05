/*
 * Gives a ConstraintLayout the shared toggle layout and a minimum cell height. It also offers an
 * Observable of check changes made by the user on the switch. A touch listener marks the switch as
 * engaged, and the check-change listener emits only while that mark is set. Checks set in code,
 * outside a touch, are not emitted.
 */
package com.evmemex.rebar.ui.components.toggle

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.evmemex.bindDimenPixelSize
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.databinding.BasicComponentToggleBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider

import io.reactivex.Observable

public abstract class BasicToggle @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    protected val binding: BasicComponentToggleBinding by viewBindingProvider(BasicComponentToggleBinding::inflate)
    private val cellMinHeight by bindDimenPixelSize(R.dimen.cell_min_height)

    init {
        minHeight = cellMinHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    public fun toggleChanged(): Observable<Boolean> {
        // The switch holds one listener of each kind, so a newer subscription replaces an older
        // one's listeners. Disposing any subscription removes whichever listeners are set.
        return Observable.create<Boolean> { emitter ->
            with(binding.switcher) {
                // Marks the switch as user-engaged on touch so only user-driven changes are emitted
                setOnTouchListener { _, event ->
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> setTag(R.id.compound_button_user_engaged, true)
                        // The flag is cleared once the check change that follows release has been
                        // handled.
                        MotionEvent.ACTION_UP -> post { post { setTag(R.id.compound_button_user_engaged, false) } }
                        MotionEvent.ACTION_CANCEL -> setTag(R.id.compound_button_user_engaged, false)
                    }
                    // Returning false leaves the touch unconsumed, so the switch still toggles as
                    // usual.
                    false
                }
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.getTag(R.id.compound_button_user_engaged) as? Boolean == true) {
                        // Clearing the mark here lets each touch emit at most one change.
                        buttonView.setTag(R.id.compound_button_user_engaged, false)
                        emitter.onNext(isChecked)
                    }
                }
                // Detaching both listeners on disposal stops further emissions.
                emitter.setCancellable {
                    setOnTouchListener(null)
                    setOnCheckedChangeListener(null)
                }
            }
        }
    }
}
