package com.caij.puremusic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object b_2 {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun a() = scope
}
