/*
 * Implements UserDao entirely by delegation: Realm helper calls go to the injected realmDaoUtils,
 * and single-instance DAO calls go to a BaseRealmSingleInstanceDao built on those same utils.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.model.MutableUser
import com.evmemex.datastore.model.User
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.realm.entity.RealmUser

class RealmUserDao(
    realmDaoUtils: RealmDaoUtils<User, MutableUser, RealmUser>,
) : RealmDaoUtils<User, MutableUser, RealmUser> by realmDaoUtils, UserDao, GenericSingleInstanceDao<User, MutableUser> by BaseRealmSingleInstanceDao<User, MutableUser, RealmUser>(realmDaoUtils)
