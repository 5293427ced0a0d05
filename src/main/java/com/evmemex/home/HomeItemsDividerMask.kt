package com.evmemex.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.insights.feature.data.RevealState
import com.evmemex.home.ui.HomeItem
import com.evmemex.number.BitMask
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.SimpleViewHolder

// Bottom divider under task items, a hidden insights header and the last insights metric
internal val HomeItemsDividerMask: (view: View, parent: RecyclerView, childAdapterPosition: Int) -> BitMask =
    { view, parent, _ ->
        val holder = parent.getChildViewHolder(view)
        val item = (holder as SimpleViewHolder<*, *>).item as HomeItem
        when (item) {
            is HomeItem.TaskItem -> DividerDecoration.DrawMode.BOTTOM.toBitMask()
            is HomeItem.InsightsItem.Header -> if (item.state == RevealState.HIDE) DividerDecoration.DrawMode.BOTTOM.toBitMask()
                else null
            is HomeItem.InsightsItem.Metric -> if (item.metric == InsightMetrics.MetricType.lastMetric) DividerDecoration.DrawMode.BOTTOM.toBitMask()
                else null
            else -> null
        } ?: BitMask.none
    }
