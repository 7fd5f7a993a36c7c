package com.caij.puremusic.g.a.a

object a_2 {
    private val minimize = drawable("minimize")
    private val close = drawable("close")
    private val trayIcon = drawable("tray_icon")

    fun an(set: d.a_2) = minimize

    fun V(set: d.a_2) = close

    fun b(set: d.a_2) = trayIcon
}
