// Stand-in for the sign-in and billing service, which is not rebuilt here: it keeps what it is
// given, makes no network call and answers unpaid.
package com.caij.puremusic.media.compose.feature.vip.server

import java.io.File

/**
 * The lambdas are stored, not called, so the base URL, token and uid are not read when the object
 * is built.
 */
class b(
    val baseUrl: () -> String?,
    val defaultBaseUrl: String,
    val platform: String,
    val token: () -> String?,
    val dataDir: File,
    val uid: () -> String?,
    val debug: Boolean,
) : com.caij.puremusic.media.compose.feature.vip.b()
