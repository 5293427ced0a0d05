/*
 * Empty interface: it declares no members, so implementing it adds nothing.
 */
package com.evmemex.network

interface NetworkBlockupPage
