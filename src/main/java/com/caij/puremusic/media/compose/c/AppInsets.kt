package com.caij.puremusic.media.compose.c

/**
 * Window insets in px; edge to edge, the content is drawn under the title bar.
 */
class AppInsets(val edgeToEdge: Boolean, val desktop: Boolean, val top: Int, val bottom: Int, val left: Int, val right: Int)
