package com.evmemex.document.actions
