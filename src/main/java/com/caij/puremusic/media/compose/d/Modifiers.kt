package com.caij.puremusic.media.compose.d

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Wraps Compose's clickable so callers pass a modifier and a click handler.
 */
object Modifiers {
    fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
}
