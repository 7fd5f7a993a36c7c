package com.caij.puremusic.b.a.b

import coil3.key.Keyer
import coil3.request.Options
import com.caij.puremusic.model.RemoteImage

/**
 * Keys remote images by URL alone, so the token plays no part in the cache key.
 */
class RemoteImageKeyer : Keyer<RemoteImage> {
    override fun key(data: RemoteImage, options: Options) = data.url
}
