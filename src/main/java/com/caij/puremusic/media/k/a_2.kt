package com.caij.puremusic.media.k

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.PreferencesSettings
import java.io.File
import java.util.prefs.Preferences

/**
 * The settings, kept in the user's preferences under com/caij/puremusic.
 */
object a_2 {
    private val settings = PreferencesSettings(Preferences.userRoot().node("com/caij/puremusic"))

    fun a(): ObservableSettings = settings

    fun S() = settings.getString("language", "auto")

    /**
     * 0 light, 1 dark, 2 follow the OS.
     */
    fun e() = settings.getInt("darkMode", 2)

    fun g() = settings.getBoolean("vipFeature", true)

    fun B() = settings.getString("downloadDir", File(System.getProperty("user.home"), "Music").path)

    fun C() = settings.getInt("downloadThreads", 2)

    fun c() = settings.getLong("imageCacheSize", 256L * 1024 * 1024)

    fun aa() = settings.getFloat("uiContentScale", 1f)
}
