/*
 * Describes a user entity whose only writable field here is phone confirmation; the companion
 * delegates creation to a creator built from User's class.
 */
package com.evmemex.datastore.model

interface User : Entity {
    val email: String
    val userId: String
    val name: String?
    val phoneNumber: String?
    var phoneNumberConfirmed: Boolean
    val commsPreferenceCompletedTime: String?

    companion object : EntityCreator<User, MutableUser> by EntityClassInfoEntityCreator(User::class)
}
