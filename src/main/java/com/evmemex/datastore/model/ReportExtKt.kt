/*
 * Helpers for report display and analytics: they map text alignment to Android view gravity, check
 * whether a chart's values changed, and turn the selected date range filter into a tracking map of
 * filter keys and values.
 */
package com.evmemex.datastore.model

import android.view.Gravity
import com.evmemex.datastore.model.ReportsEntity.ReportsText.Alignment.CENTER
import com.evmemex.datastore.model.ReportsEntity.ReportsText.Alignment.END
import com.evmemex.datastore.model.ReportsEntity.ReportsText.Alignment.START
import com.evmemex.datastore.model.ReportsEntity.ReportsText.Alignment.UNKNOWN
import com.evmemex.datastore.model.secondary.IReportsChart
import com.evmemex.tracking.InputIdentifier

fun ReportsEntity.ReportsText.Alignment.toViewGravity(): Int = when (this) {
    // START, END and UNKNOWN are vertically centred; CENTER centres on both axes, and UNKNOWN gets
    // the same gravity as START.
    START -> Gravity.START or Gravity.CENTER_VERTICAL
    CENTER -> Gravity.CENTER
    END -> Gravity.END or Gravity.CENTER_VERTICAL
    UNKNOWN -> Gravity.START or Gravity.CENTER_VERTICAL
}


/**
 * Compares only the flattened data values of all datasets; a null receiver is never identical.
 */
fun IReportsChart?.isDataIdentical(other: IReportsChart): Boolean {
    if (this == null) return false

    val oldDataList: List<Float> =
        chartDatasets.flatMap { it.data }
    val newDataList: List<Float> =
        other.chartDatasets.flatMap { it.data }
    if (oldDataList.size != newDataList.size) {
        return false
    } else if (oldDataList.isNotEmpty()) {
        // Checks membership, not order or counts: [1, 1, 2] against [1, 2, 2] has equal size and
        // every value found, so it returns true.
        if (!oldDataList.all { newDataList.contains(it) }) {
            return false
        }
    }
    return true
}

fun ReportsEntity.ReportsDateRangeFilter?.trackingMap(): Map<String, Any?>? {
    return when (this) {
        is ReportsEntity.ReportsDateRangeFilterDate -> {
            // All selected is judged by count alone and is tracked as -1; otherwise the selection
            // is sorted and joined with commas, so 3 and 1 become "1,3".
            val allSelected = this.selectedYears.size == this.years.size
            val selectedYears = if (allSelected) {
                -1
            } else {
                this.selectedYears.sorted().joinToString(separator = ",")
            }
            mapOf(
                InputIdentifier.ExtraData.REPORT_FILTER_DATE_INCREMENT.trackingValue to this.selectedIncrement.value,
                InputIdentifier.ExtraData.REPORT_FILTER_YEARS.trackingValue to selectedYears
            )
        }

        is ReportsEntity.ReportsDateRangeFilterNonDate -> {
            // ALL_TIME tracks both years as -1, while months and quarters still come from the
            // selected filter's start and end.
            val isAllTime = this.selectedFilter == ReportsEntity.ReportsDateRangeFilterNonDate.FilterOption.ALL_TIME
            val startYear = if (isAllTime) {
                -1
            } else {
                this.selectedFilter.start.year
            }
            val endYear = if (isAllTime) {
                -1
            } else {
                this.selectedFilter.end.year
            }
            // Keys used only by date filters are sent with null values here.
            mapOf(
                InputIdentifier.ExtraData.REPORT_FILTER_DATE_INCREMENT.trackingValue to null,
                InputIdentifier.ExtraData.REPORT_FILTER_YEARS.trackingValue to null,
                InputIdentifier.ExtraData.REPORT_FILTER_START_YEAR.trackingValue to startYear,
                InputIdentifier.ExtraData.REPORT_FILTER_END_YEAR.trackingValue to endYear,
                InputIdentifier.ExtraData.REPORT_FILTER_START_MONTH.trackingValue to this.selectedFilter.start.month,
                InputIdentifier.ExtraData.REPORT_FILTER_END_MONTH.trackingValue to this.selectedFilter.end.month,
                InputIdentifier.ExtraData.REPORT_FILTER_START_QUARTER.trackingValue to this.selectedFilter.start.quarter,
                InputIdentifier.ExtraData.REPORT_FILTER_END_QUARTER.trackingValue to this.selectedFilter.end.quarter
            )
        }

        else -> {
            // A null filter or any other filter type yields no map.
            null
        }
    }
}
