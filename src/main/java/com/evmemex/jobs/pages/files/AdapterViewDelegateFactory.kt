/*
 * Inflates a view binding for an adapter view type and wraps it in a ViewDelegate, using the
 * layout id that AdapterLayoutSelector returns as the view type.
 */
package com.evmemex.jobs.pages.files

import android.view.ViewGroup
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.ItemJobsImageBinding
import com.evmemex.jobs.databinding.ItemJobsTakePictureBinding
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater

/**
 * Any view type other than the take-picture layout falls through to the image binding.
 */
internal val AdapterViewDelegateFactory: (viewType: Int, parent: ViewGroup) -> ViewDelegate = { viewType: Int, parent: ViewGroup ->
    ViewDelegate.ViewBinding(
        if (viewType == R.layout.item_jobs_take_picture) {
            // Passing false leaves attaching the view to its parent to the caller.
            ItemJobsTakePictureBinding.inflate(parent.layoutInflater, parent, false)
        } else {
            ItemJobsImageBinding.inflate(parent.layoutInflater, parent, false)
        }
    )
}
