package com.caij.puremusic.e

import coil3.key.Keyer
import coil3.request.Options
import com.caij.puremusic.model.q

class g : Keyer<q> {
    override fun key(data: q, options: Options) = data.a().f()
}
