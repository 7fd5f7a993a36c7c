// Stand-in for the native tray library, which no registry here serves: hands on to Compose's own Tray.
package com.kdroid.composetray.tray.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.use
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.MenuScope
import androidx.compose.ui.window.Tray as ComposeTray
import androidx.compose.ui.window.isTraySupported

class TrayMenuBuilder {
    internal val items = mutableListOf<@Composable MenuScope.() -> Unit>()

    fun Divider() {
        items.add { Separator() }
    }

    fun Item(label: String, onClick: () -> Unit) {
        items.add { Item(label, onClick = onClick) }
    }
}

/**
 * The tray icon is iconContent rendered once to a bitmap; nothing is shown where the OS has no tray.
 */
@Composable
fun ApplicationScope.Tray(
    iconContent: @Composable () -> Unit,
    tooltip: String,
    primaryAction: () -> Unit,
    menuContent: TrayMenuBuilder.() -> Unit,
) {
    if (!isTraySupported) {
        return
    }
    val icon = remember(iconContent) {
        BitmapPainter(ImageComposeScene(32, 32, content = iconContent).use { it.render().toComposeImageBitmap() })
    }
    val menu = TrayMenuBuilder().apply(menuContent)
    ComposeTray(icon, tooltip = tooltip, onAction = primaryAction) {
        menu.items.forEach { it() }
    }
}
