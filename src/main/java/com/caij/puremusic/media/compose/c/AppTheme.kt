/*
 * Wraps content in a light or dark Material theme on a full-size surface. When edge to edge is on,
 * it pads the content by the px insets taken from LocalInsets. The insets and the content scale
 * reach composables through static composition locals, so a new provided value recomposes
 * everything under its provider.
 */
package com.caij.puremusic.media.compose.c

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

object AppTheme {
    /**
     * This default applies where no provider sets a value: not edge to edge, desktop, all four
     * insets zero.
     */
    val LocalInsets = staticCompositionLocalOf { AppInsets(false, true, 0, 0, 0, 0) }
    val LocalContentScale = staticCompositionLocalOf { UiContentScale(1f) }

    /**
     * The app theme; edge to edge, the content is padded by the insets.
     */
    @Composable
    fun Content(edgeToEdge: Boolean, dark: Boolean, content: @Composable () -> Unit) {
        MaterialTheme(if (dark) darkColorScheme() else lightColorScheme()) {
            Surface(Modifier.fillMaxSize()) {
                val insets = LocalInsets.current
                val modifier = if (edgeToEdge) {
                    // The insets are in px, so they are converted with the current density; for
                    // example, a top inset of 48 px at density 2 becomes 24 dp.
                    with(LocalDensity.current) {
                        Modifier.padding(insets.left.toDp(), insets.top.toDp(), insets.right.toDp(), insets.bottom.toDp())
                    }
                } else {
                    // When edge to edge is off, the insets are ignored.
                    Modifier
                }
                Box(modifier) {
                    content()
                }
            }
        }
    }
}
