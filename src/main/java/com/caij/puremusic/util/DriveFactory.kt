package com.caij.puremusic.util

/**
 * A drive that songs can be added from.
 */
abstract class DriveFactory(val type: Int) {
    abstract fun onAddClick(any: Any)

    abstract fun isSupportQRLogin(): Boolean
}
