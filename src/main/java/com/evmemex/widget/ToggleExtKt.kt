/*
 * Builds Observables of a CompoundButton's checked state, either de-duplicated against a known
 * starting value or limited to changes the user caused. A view tag marks a pending user
 * interaction: a touch or performUserClick sets it, and the checked-change listener emits only
 * while it is set, then clears it.
 */
@file:JvmName("ToggleExtKt")

package com.evmemex.widget

import android.view.MotionEvent
import android.widget.CompoundButton

import com.evmemex.common.R
import com.evmemex.rx.skipInitialValue
import com.evmemex.widget.rx.checkedChanges

import io.reactivex.Observable

fun CompoundButton.normalizeCheckedChanges(initialValue: Boolean): Observable<Boolean> {
	return checkedChanges().normalizeCheckedChanges(initialValue)
}

fun Observable<Boolean>.normalizeCheckedChanges(initialValue: Boolean): Observable<Boolean> {
	return skipInitialValue()
		.startWith(initialValue)
		.distinctUntilChanged()
		.skipInitialValue()
}

fun CompoundButton.toggleChanged() =
	Observable.create<Boolean> { emitter ->
		setOnTouchListener { view, motionEvent ->
			when (motionEvent?.action) {
				MotionEvent.ACTION_DOWN -> view.setTag(
					R.id.compound_button_user_engaged,
					true
				)
				MotionEvent.ACTION_CANCEL -> view.setTag(
					R.id.compound_button_user_engaged,
					false
				)
			}

			// Returning false leaves the touch to the button itself, so it still toggles.
			false
		}

		setOnCheckedChangeListener { compoundButton, checked ->
			if (compoundButton.getTag(R.id.compound_button_user_engaged) == true) {
				compoundButton.setTag(R.id.compound_button_user_engaged, false)
				emitter.onNext(checked)
			}
		}

		emitter.setCancellable {
			setOnTouchListener(null)
			setOnCheckedChangeListener(null)
		}
	}

fun CompoundButton.performUserClick(): Boolean {
	setTag(R.id.compound_button_user_engaged, true)
	return performClick()
}
