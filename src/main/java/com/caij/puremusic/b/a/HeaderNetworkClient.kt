/*
 * Wraps a coil network client built on OkHttp and rewrites each request's headers before the
 * request reaches it.
 */
package com.caij.puremusic.b.a

import coil3.network.NetworkClient
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.okhttp.asNetworkClient
import okhttp3.OkHttpClient

/**
 * The image loader's network client: every request carries the user agent and the headers.
 */
class HeaderNetworkClient(client: OkHttpClient, private val userAgent: String, private val headers: Map<String, String>) : NetworkClient {
    private val delegate = client.asNetworkClient()

    override suspend fun <T> executeRequest(request: NetworkRequest, block: suspend (NetworkResponse) -> T): T {
        // set replaces any User-Agent the request already had; the map entries are set after it,
        // so a User-Agent entry in the map wins.
        val builder = request.headers.newBuilder().set("User-Agent", userAgent)
        headers.forEach { (name, value) -> builder.set(name, value) }
        return delegate.executeRequest(request.copy(headers = builder.build()), block)
    }
}
