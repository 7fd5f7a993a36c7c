import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.window.WindowState

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop

import kotlinx.coroutines.flow.combine

/**
 * Drives the [Lifecycle] of [registry] from the window's minimized and focus state.
 * While minimized the [Lifecycle] is stopped; when focused it is resumed; otherwise a resumed
 * [Lifecycle] is paused and any other one is started.
 * The [registry] is created when entering the composition and destroyed when leaving it.
 * @param [registry] A [LifecycleRegistry] that will be controlled by this.
 */
@Composable
fun WinLifecycleController(
    registry: LifecycleRegistry,
    windowState: WindowState,
    isMinimized: MutableState<Boolean>,
    windowInfo: WindowInfo? = null
) {
    LaunchedEffect(registry, windowState, isMinimized, windowInfo) {
        snapshotFlow {
            isMinimized.value
        }
            .combine(snapshotFlow {
                // Without windowInfo the window counts as focused, so unminimized it is always
                // resumed.
                windowInfo?.isWindowFocused ?: true
            }) { minimized, isFocused ->
                minimized to isFocused
            }
            .collect { (minimized, isFocused) ->
                when {
                    minimized -> registry.stop()
                    isFocused -> registry.resume()
                    // Losing focus only pauses a resumed lifecycle; any other state is moved to
                    // started.
                    registry.state == Lifecycle.State.RESUMED -> registry.pause()
                    else -> registry.start()
                }
            }
    }

    // Keyed on registry alone, so changing other inputs never destroys and recreates it.
    DisposableEffect(registry) {
        registry.create()
        onDispose(registry::destroy)
    }
}
