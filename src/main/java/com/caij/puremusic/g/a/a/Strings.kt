@file:OptIn(InternalResourceApi::class)

package com.caij.puremusic.g.a.a

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// The exit text is the first line of strings.cvr: "string|exit|" and the base64 of "Exit".
val Res.string.exit: StringResource by lazy {
    // 0 and 20 are the byte offset and length of that line in strings.cvr. Changing the file means
    // updating both.
    StringResource("string:exit", "exit", setOf(ResourceItem(emptySet(), "composeResources/values/strings.cvr", 0, 20)))
}
