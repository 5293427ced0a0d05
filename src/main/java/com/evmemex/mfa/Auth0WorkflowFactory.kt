/*
 * Supplies an Auth0Workflow instance to callers through one getter.
 */
package com.evmemex.mfa

interface Auth0WorkflowFactory {
    fun getWorkflow(): Auth0Workflow
}
