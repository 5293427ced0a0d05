/*
 * Gives each job group a string key through toString.
 */
package com.evmemex.job

import com.evmemex.projects.workers.ProjectAllJob

/**
 * Class for grouping jobs
 */
sealed class JobGroup {

    object Settings: JobGroup() {

        override fun toString(): String = "Settings"

    }

    class Entity(private val id: String): JobGroup() {

        /**
         * For example, Entity("42") gives "Entity_42".
         */
        override fun toString(): String = "Entity_$id"

    }

    class Job(private val jobId: String): JobGroup() {

        /**
         * The key is delegated to ProjectAllJob for the given job id.
         */
        override fun toString(): String = ProjectAllJob.getJobGroup(jobId)

    }

}
