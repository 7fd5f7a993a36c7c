/*
 * A fetcher factory that first maps each URI with the given function and then hands the result to
 * the wrapped network factory.
 */
package com.caij.puremusic.b.a

import coil3.ImageLoader
import coil3.Uri
import coil3.network.DeDupeConcurrentRequestStrategy
import coil3.fetch.Fetcher
import coil3.request.Options

/**
 * Maps a URI, then lets the network fetch the result.
 */
class MappedUriFetcherFactory(private val network: Fetcher.Factory<Uri>, private val map: (Uri, Options) -> Uri?) : Fetcher.Factory<Uri> {
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        // A null mapping declines the data, and coil then tries its other fetchers.
        val uri = map(data, options) ?: return null
        return network.create(uri, options, imageLoader)
    }

    companion object {
        /**
         * Returns a new strategy on each call, which merges concurrent requests for the same key.
         */
        fun concurrentRequestStrategy() = DeDupeConcurrentRequestStrategy()
    }
}
