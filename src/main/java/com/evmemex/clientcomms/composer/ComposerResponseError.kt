/*
 * Names the ways a composer response can fail; NETWORK is the only case.
 */
package com.evmemex.clientcomms.composer

enum class ComposerResponseError {
    NETWORK
}
