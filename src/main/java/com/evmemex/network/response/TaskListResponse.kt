/*
 * Wraps the task list that the reply carries under "tasks".
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TaskList

data class TaskListResponse(@SerializedName("tasks") val tasks: TaskList)
