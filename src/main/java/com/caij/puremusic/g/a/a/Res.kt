@file:OptIn(InternalResourceApi::class)

package com.caij.puremusic.g.a.a

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The resource accessors, written by hand as Maven has no resource generator.
 */
object Res {
    /**
     * Empty receivers that the accessors in Drawables.kt and Strings.kt extend.
     */
    object drawable

    object string
}

/**
 * The PNG named name in composeResources/drawable.
 */
internal fun drawable(name: String) =
    DrawableResource("drawable:$name", setOf(ResourceItem(emptySet(), "composeResources/drawable/$name.png", -1, -1)))
