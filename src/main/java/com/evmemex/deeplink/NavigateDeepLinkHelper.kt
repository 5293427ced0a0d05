package com.evmemex.deeplink

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.ServerEntity
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Helpers the navigate deep-link handlers delegate to.
 */
interface NavigateDeepLinkHelper {

    /**
     * Goes to the controller for the stored entity with [serverId], fetching it with [apiCall]
     * first when it is not stored yet; an entity found nowhere gives an error action.
     */
    fun <E : ServerEntity> getDeepLinkActionFromServerId(
        serverId: String,
        dao: ServerDao<E, *>,
        apiCall: (String) -> Observable<*>,
        goToController: (String) -> BaseController<*>,
        changeHandler: ControllerChangeHandler = I2GHorizontalChangeHandler(),
        errorResId: Int
    ): Maybe<DeepLinkAction>
}
