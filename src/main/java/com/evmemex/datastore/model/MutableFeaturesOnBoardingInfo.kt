/*
 * Writable set of onboarding completion flags, each a plain Boolean var.
 */
package com.evmemex.datastore.model

interface MutableFeaturesOnBoardingInfo : MutableEntity, FeaturesOnBoardingInfo {
    override var tooltipPhotoUploadCompleted: Boolean
    override var tooltipExpenseListCompleted: Boolean
    override var tooltipProjectsOnBoardingCompleted: Boolean
}
