/*
 * Contract for one settings-list row: its texts, layout, click stream and how it binds to its
 * view.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.datastore.model.Entity
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

interface Setting {
    val title: CharSequence?
    val summaryLines: Int
    val summary: CharSequence?
    val value: CharSequence?
    fun entity(): Entity? = null
    val isDeletable: Boolean get() = false
    val isDisabled: Boolean
    val layoutId: Int
    fun showValueOrSummary() = true
    /**
     * Prefers value over summary; for example, value "" with summary "Off" yields "Off". Returns
     * null when showValueOrSummary is false.
     */
    fun summaryText(): CharSequence? = if (showValueOrSummary()) { if (value.isNullOrEmpty()) summary else value } else null
    fun asObservable(binding: ViewDataBinding): Observable<() -> Unit>
    fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>)
}
