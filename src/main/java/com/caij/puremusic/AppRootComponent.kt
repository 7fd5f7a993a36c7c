/*
 * Builds the root component over a song library and opens a start-up deep link while it is being
 * constructed. Its companion holds a settable current instance and hands out the shared settings
 * store and the app icon resource.
 */
package com.caij.puremusic

import com.arkivanov.decompose.ComponentContext
import com.caij.puremusic.g.a.a.Res
import com.caij.puremusic.g.a.a.app_icon
import com.caij.puremusic.media.compose.feature.root.DefaultRootComponent
import com.caij.puremusic.media.compose.feature.root.SongLibrary
import com.caij.puremusic.media.compose.feature.vip.server.b
import com.caij.puremusic.media.k.AppSettings
import com.russhwolf.settings.ObservableSettings
import java.net.URI

/**
 * The root component; a non-empty deep link is opened at once.
 */
class AppRootComponent(library: SongLibrary, val client: b, context: ComponentContext, deepLink: String) : DefaultRootComponent(library, context) {
    init {
        if (deepLink.isNotEmpty()) {
            // A malformed link makes URI throw, so construction fails; openUri acts only on file:
            // URIs.
            openUri(URI(deepLink))
        }
    }

    companion object {
        var current: AppRootComponent? = null

        fun settings(): ObservableSettings = AppSettings.store()

        fun appIcon() = Res.drawable.app_icon
    }
}
