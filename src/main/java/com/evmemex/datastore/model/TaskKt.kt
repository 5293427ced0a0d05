package com.evmemex.datastore.model
