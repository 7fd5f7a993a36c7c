package com.caij.puremusic.media.compose.c

/**
 * The content zoom.
 */
class UiContentScale(val scale: Float)
