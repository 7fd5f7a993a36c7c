@file:OptIn(InternalResourceApi::class)

package com.caij.puremusic.g.a.a

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

object f {
    // The exit text is the first line of strings.cvr: "string|exit|" and the base64 of "Exit".
    private val exit = StringResource("string:exit", "exit", setOf(ResourceItem(emptySet(), "composeResources/values/strings.cvr", 0, 20)))

    fun c(set: d.c) = exit
}
