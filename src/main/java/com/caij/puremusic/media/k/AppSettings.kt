/*
 * Reads typed settings, each with a default, from a single java.util.prefs user node. store
 * exposes the same object for other reads and writes, such as the token and uid.
 */
package com.caij.puremusic.media.k

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.PreferencesSettings
import java.io.File
import java.util.prefs.Preferences

/**
 * The settings, kept in the user's preferences under com/caij/puremusic.
 */
object AppSettings {
    private val settings = PreferencesSettings(Preferences.userRoot().node("com/caij/puremusic"))

    fun store(): ObservableSettings = settings

    fun language() = settings.getString("language", "auto")

    /**
     * 0 light, 1 dark, 2 follow the OS.
     */
    fun darkMode() = settings.getInt("darkMode", 2)

    /**
     * Gives true when the key has never been set.
     */
    fun g() = settings.getBoolean("vipFeature", true)

    /**
     * The default is the Music folder in the user's home directory.
     */
    fun downloadDir() = settings.getString("downloadDir", File(System.getProperty("user.home"), "Music").path)

    fun downloadThreads() = settings.getInt("downloadThreads", 2)

    /**
     * The default is 256 MiB, that is 268,435,456 bytes.
     */
    fun imageCacheSize() = settings.getLong("imageCacheSize", 256L * 1024 * 1024)

    fun uiContentScale() = settings.getFloat("uiContentScale", 1f)
}
