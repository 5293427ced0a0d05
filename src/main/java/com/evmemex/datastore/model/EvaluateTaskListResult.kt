/*
 * Gson-mapped result holding task names from the tasks_to_complete key.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

data class EvaluateTaskListResult(
        @SerializedName("tasks_to_complete")
        val taskToComplete: List<String>
)
