package com.caij.puremusic.e

import coil3.key.Keyer
import coil3.request.Options
import com.caij.puremusic.model.o

class c : Keyer<o> {
    override fun key(data: o, options: Options) = data.song.a().f()
}
