/*
 * Runs a background job that brings the locally stored task list in line with the server. It reads
 * the stored list first. If that list is dirty, it posts each dirty item's state to the server,
 * clears the item's flag, and then replaces the local list with the server's response. Otherwise
 * it just fetches the list and stores it through replaceIfNotDirty. All network calls use
 * execute() and all storage calls use sync(), so every step blocks the job's thread in order.
 */
package com.evmemex.home.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.TaskAction
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.TaskListDao
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.response.TaskListResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import retrofit2.Response
import timber.log.Timber

class SyncTaskJob : BaseJob(
    Params(
        BaseJob.Priority.UI.ordinal
    ).singleInstanceBy("FetchTaskJob")
) {
    private val api by getDI().providerDelegate<NappyService>()
    private val taskListDao by getDI().providerDelegate<TaskListDao>()
    private val taskItemDao by getDI().providerDelegate<TaskItemDao>()

    override fun onAdded() = Unit

    override fun onRunWithContext() {
        Timber.tag("FetchTaskJob").v("Fetching Started")
        val result = taskListDao.taskList.sync()
        if (result.found() && result.result!!.isDirty()) {
            // If Task is dirty, need to sync everything
            Timber.v("Task is dirty, syncing everything")
            val items = result.result!!.items.filter { it.isDirty() }
            for (item in items) {
                // Any state other than COMPLETED is sent as a dismiss, so an item with another
                // dirty state is dismissed on the server.
                val state = when (item.state) {
                    TaskList.TaskItem.TaskState.COMPLETED -> TaskAction.complete()
                    TaskList.TaskItem.TaskState.DISMISSED -> TaskAction.dismiss()
                    else -> TaskAction.dismiss()
                }
                Timber.v("Performing $state for task: ${item.type}")
                // The serverId!! throws if a dirty item has no server id, which stops the job
                // before any later item is sent.
                val actionResult = api.taskAction(item.serverId!!, state.value).execute()
                actionResult.throwIfError { Timber.v(it, "Action on task: ${item.type} is failing") }
                actionResult.bodyOrThrow()
                Timber.v("Action on task: ${item.type} is success, marking not dirty")
                // The flag is cleared only after the server accepts the action, so a failed call
                // leaves the item dirty for a later run.
                taskItemDao.mutate(item._id) {
                    _isDirty = false
                }.sync()
            }
            // Report the shown congratulations when needed, otherwise fetch the task list again
            val response = if (result.result!!._isDirty && result.result!!.hasShownCongratulations == true) {
                val congrats = api.tasksShownCongratulations().execute()
                congrats.throwIfError { Timber.v(it, "Tasks Shown Congratulations Is Broken") }
                congrats.bodyOrThrow()
                    .also { Timber.v("Task Shown Congratulations Success: ${it.tasks.hasShownCongratulations}") }
            } else {
                getTaskList(api.tasksList().execute())
            }
            // The local list is replaced outright here, because the dirty items were already
            // pushed to the server above.
            taskListDao.replace(response!!.tasks).sync()
        } else {
            Timber.v("Nothing Fancy, Just Fetching As Usual")
            val taskList = api.tasksList().execute()
            taskList.throwIfError { Timber.tag("FetchTaskJob").v(it, "Fetching Failed: ${it.serverErrorCode}") }
            val response = taskList.bodyOrThrow()
            taskListDao.replaceIfNotDirty(response.tasks).sync()
        }
    }
    
    private fun getTaskList(response: Response<TaskListResponse>): TaskListResponse? {
        response.throwIfError { Timber.v("Fetch Task Success") }
        return response.bodyOrThrow()
    }

    companion object
}
