/*
 * Declares user storage as a single-instance DAO over the read-only and mutable user types.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.SingleInstanceDao

interface UserDao: SingleInstanceDao<User, MutableUser>
