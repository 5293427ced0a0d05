package com.evmemex.uipattern

import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.dialog.createRxAlertDialog
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable

/**
 * Lets the user tick any of the sub-industries, starting from those already picked (matched by
 * key). OK emits the ticked ones in list order; cancelling completes without emitting.
 */
fun Activity.showSubIndustryPicker(
    picked: List<Industry>,
    subIndustryList: SubIndustryList
): Observable<List<Industry>> = Observable.create<List<Industry>> { emitter ->
    val industries = subIndustryList.industries
    val checked = BooleanArray(industries.size) { i -> picked.any { it.key == industries[i].key } }
    val dialog = createRxAlertDialog(this, emitter) { builder ->
        builder.setTitle(StringInfo(R.string.post_purchase_subindustry_picker))
            .setMultiChoiceItems(industries.map { it.value }.toTypedArray<CharSequence>(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                emitter.onNext(industries.filterIndexed { i, _ -> checked[i] })
            }
    }
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}
