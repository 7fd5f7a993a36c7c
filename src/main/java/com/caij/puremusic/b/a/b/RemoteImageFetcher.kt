/*
 * Fetches a remote image over the shared OkHttp client. It sends the user agent, and a bearer
 * token when one is present, then hands the response body to coil as a network source. The factory
 * reads the token supplier once for each image load.
 */
package com.caij.puremusic.b.a.b

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import com.caij.puremusic.media.util.AppEnvironment
import com.caij.puremusic.model.RemoteImage
import java.io.IOException
import okhttp3.Request
import okio.FileSystem

/**
 * Fetches a remote image with the user agent and, when a token is given, the token.
 */
class RemoteImageFetcher(private val data: RemoteImage, private val userAgent: String, private val token: String?) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val request = Request.Builder().url(data.url).header("User-Agent", userAgent)
        // With a null token, no Authorization header is sent.
        if (token != null) {
            request.header("Authorization", "Bearer $token")
        }
        val response = AppEnvironment.httpClient().newCall(request.build()).execute()
        // Any status outside 2xx counts as failure.
        if (!response.isSuccessful) {
            // The failed response is closed before the throw, so its connection is released.
            response.close()
            throw IOException("HTTP ${response.code}: ${data.url}")
        }
        // The body is not closed here; its source passes to the returned ImageSource, and the
        // Content-Type header, possibly null, becomes the MIME type.
        return SourceFetchResult(ImageSource(response.body!!.source(), FileSystem.SYSTEM), response.header("Content-Type"), DataSource.NETWORK)
    }

    class Factory(private val userAgent: String, private val token: () -> String?) : Fetcher.Factory<RemoteImage> {
        /**
         * The token is read on each create, so a changed token applies from the next image load
         * on.
         */
        override fun create(data: RemoteImage, options: Options, imageLoader: ImageLoader) = RemoteImageFetcher(data, userAgent, token())
    }
}
