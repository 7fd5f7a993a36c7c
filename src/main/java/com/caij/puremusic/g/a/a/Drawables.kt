/*
 * Declares the drawable resources as lazily built accessors. Each one maps its name to
 * composeResources/drawable/<name>.png.
 */
package com.caij.puremusic.g.a.a

import org.jetbrains.compose.resources.DrawableResource

val Res.drawable.app_icon: DrawableResource by lazy { drawable("app_icon") }

val Res.drawable.minimize: DrawableResource by lazy { drawable("minimize") }

val Res.drawable.maximize: DrawableResource by lazy { drawable("maximize") }

val Res.drawable.close: DrawableResource by lazy { drawable("close") }

val Res.drawable.tray_icon: DrawableResource by lazy { drawable("tray_icon") }
