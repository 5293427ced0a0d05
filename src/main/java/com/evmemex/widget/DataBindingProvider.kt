/*
 * Generic marker interface over a ViewDataBinding type, declaring no members.
 */
package com.evmemex.widget

import androidx.databinding.ViewDataBinding

interface DataBindingProvider<T : ViewDataBinding>
