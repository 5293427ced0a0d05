/*
 * Entity with three tooltip completion flags; its companion delegates EntityCreator, paired with
 * MutableFeaturesOnBoardingInfo, to an EntityClassInfoEntityCreator given this interface's class.
 */
package com.evmemex.datastore.model

interface FeaturesOnBoardingInfo: Entity {
    val tooltipExpenseListCompleted: Boolean
    val tooltipPhotoUploadCompleted: Boolean
    val tooltipProjectsOnBoardingCompleted: Boolean

    companion object: EntityCreator<FeaturesOnBoardingInfo, MutableFeaturesOnBoardingInfo> by EntityClassInfoEntityCreator(FeaturesOnBoardingInfo::class)
}
