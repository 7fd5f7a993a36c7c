package com.caij.puremusic.g.a.a

object b {
    private val maximize = drawable("maximize")

    fun a(set: d.a_2) = maximize
}
