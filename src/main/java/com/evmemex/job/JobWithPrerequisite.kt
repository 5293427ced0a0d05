package com.evmemex.job

/**
 * We need some of the jobs to only execute if certain condition is met
 */
interface JobWithPrerequisite {

    /**
     * False means the job's condition is not met.
     */
    fun hasPrerequisite(): Boolean

}
