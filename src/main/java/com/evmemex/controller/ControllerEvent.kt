/*
 * Names the stages of a controller's life, declared in create-to-destroy order.
 */
package com.evmemex.controller

enum class ControllerEvent {
    CREATE, CREATE_VIEW, ATTACH, DETACH, DESTROY_VIEW, DESTROY
}
