package com.caij.puremusic.media.compose.feature.vip

/**
 * The paid-service client: unpaid unless a test sets it.
 */
open class b {
    /**
     * F reads this flag to decide whether the stored token is sent.
     */
    var isVip = false
}
