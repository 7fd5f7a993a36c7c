package com.caij.puremusic.b.a

import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options

/**
 * Keeps http and https URIs; null for others.
 */
class HttpUriMapper : Mapper<Uri, Uri> {
    /**
     * A null result means this mapper doesn't apply to the URI. The scheme check is
     * case-sensitive.
     */
    override fun map(data: Uri, options: Options) = data.takeIf { it.scheme == "http" || it.scheme == "https" }
}
