/*
 * One shared coroutine scope on the IO dispatcher; because of SupervisorJob, a failed child does
 * not cancel its siblings.
 */
package com.caij.puremusic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun get() = scope
}
