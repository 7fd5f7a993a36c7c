/*
 * Bootstraps the desktop app, then runs the Compose window. Startup first enforces a single
 * instance through a local socket (only when the platform value is 4) and installs a dialog for
 * uncaught errors. It then builds the lifecycle and state keeper, applies the language setting,
 * wires services, lyrics and downloads, and opens a window that is undecorated with a custom title
 * bar when isWindows holds. ProxyWindowManager is created before composition, but its
 * windowManager is only assigned inside the Window content, and the socket listener, tray,
 * title-bar buttons and startup effect all route through it. Dark mode and content scale live in
 * MutableValue holders that setting listeners update and AppContent subscribes to.
 */
import java.awt.Button
import java.awt.Desktop
import java.awt.Dialog
import java.awt.FlowLayout
import java.awt.Frame
import java.awt.Label
import java.awt.Toolkit
import java.io.File
import java.net.BindException
import java.net.ServerSocket
import java.net.Socket
import java.util.Locale
import javax.swing.SwingUtilities
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.window.WindowDraggableArea
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import coil3.compose.setSingletonImageLoaderFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.lifecycle.LifecycleController
import com.caij.lib.metadata.CharsetDetectorFactory
import com.caij.puremusic.b.a.HeaderNetworkClient
import com.caij.puremusic.AppScope
import com.caij.puremusic.AppRootComponent
import com.caij.puremusic.drive.Drives
import com.caij.puremusic.g.a.a.Res
import com.caij.puremusic.g.a.a.close
import com.caij.puremusic.g.a.a.exit
import com.caij.puremusic.g.a.a.maximize
import com.caij.puremusic.g.a.a.minimize
import com.caij.puremusic.g.a.a.tray_icon
import com.caij.puremusic.media.compose.d.DesktopOs
import com.caij.puremusic.media.compose.d.MediaService
import com.caij.puremusic.media.compose.feature.root.SongLibrary
import com.caij.puremusic.media.compose.feature.vip.server.b
import com.caij.puremusic.media.h.DownloadHelper
import com.caij.puremusic.media.i.DownloadFactory
import com.caij.puremusic.media.k.AppSettings
import com.caij.puremusic.media.util.B
import com.caij.puremusic.media.util.LyricUtilV2
import com.caij.puremusic.media.util.aK
import com.caij.puremusic.media.util.PlatformType
import com.caij.puremusic.media.util.aQ
import com.caij.puremusic.media.util.CharsetDetectors
import com.caij.puremusic.media.util.AppEnvironment
import com.caij.puremusic.media.util.ImageCache
import com.caij.puremusic.media.util.l
import com.caij.puremusic.util.F
import com.caij.puremusic.util.I
import com.caij.puremusic.util.DataDir
import com.caij.puremusic.util.Locales
import com.caij.puremusic.util.Log
import com.caij.puremusic.util.ac
import com.caij.puremusic.util.CharsetResolver
import com.caij.puremusic.util.q
import com.caij.puremusic.util.BuildType
import com.caij.puremusic.util.LanguageHint
import com.kdroid.composetray.tray.api.Tray
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.platform.win32.WinDef
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.skiko.SystemTheme
import org.jetbrains.skiko.currentSystemTheme
import theme.OSThemeDetector

/**
 * Fixed local port shared by every launch: the first process binds it and later processes connect
 * to it to signal, so both sides must use the same value.
 */
private const val SINGLE_INSTANCE_PORT = 43675
/**
 * Relative name, so java.io.File resolves it against the process working directory; it is read
 * once at startup by tryRestoreStateFromFile.
 */
private const val SAVED_STATE_FILE_NAME = "saved_state.dat"

/**
 * Ensures that only one instance of the application is running.
 * If another instance is running, it sends a signal to bring it to front and returns false.
 * Starts a background listener that waits for new instances to signal.
 *
 * @param onActivate Callback to run when activation is requested (e.g. show window)
 * @return true if this is the first instance, false if it should exit
 */
private fun ensureSingleInstance(onActivate: () -> Unit): Boolean {
    // Binding the server socket acts as the lock: success means no other process holds the port
    // and this process becomes the listener.
    val socket = try {
        ServerSocket(SINGLE_INSTANCE_PORT)
    } catch (e: BindException) {
        // Binding failed, so another process is assumed to own the port; connecting and writing
        // one byte wakes its accept loop, and any connection error is swallowed so this process
        // still returns false and exits.
        try {
            val socket = Socket("127.0.0.1", SINGLE_INSTANCE_PORT)
            socket.use { it.getOutputStream().write(1) }
            socket.close()
        } catch (e: Exception) { }
        return false
    }
    
    // Every accepted connection counts as one activation request whatever it sends, since the
    // written byte is never read; failures from accept are ignored and the loop keeps waiting.
    val listenerThread = Thread {
        while (!Thread.interrupted()) {
            try {
                val clientSocket = socket.accept()
                clientSocket.close()
                // Posting through SwingUtilities runs the callback on the AWT event thread rather
                // than on this listener thread.
                SwingUtilities.invokeLater { onActivate() }
            } catch (e: Exception) {
            }
        }
    }
    // A daemon thread does not keep the JVM alive, so the blocking accept loop never prevents
    // shutdown.
    listenerThread.isDaemon = true
    listenerThread.start()
    
    return true
}


/**
 * Order matters below: the single-instance exit happens before any service is built,
 * AppRootComponent must exist before lifecycle callbacks are subscribed, and the Compose
 * application starts last.
 */
fun main() {

    // The standard JNA property jna.nosys=true makes JNA load its bundled native library instead
    // of one found on the system path.
    System.setProperty("jna.nosys", "true")

    val platformType = PlatformType.current()
    val isWindows = platformType == 4
    val proxyWindowManager = ProxyWindowManager()
    
    // The check runs only for platform value 4; a second launch exits with status 0 after
    // signalling, and in the first process forceOpen acts through whatever windowManager
    // composition has assigned by then.
    if (isWindows && !ensureSingleInstance { proxyWindowManager.forceOpen() }) {
        exitProcess(0)
    }
    
    // An uncaught exception on any thread opens an AWT dialog holding the class name, the message
    // and one label per stack frame, then prints the trace; the handler itself does not end the
    // process.
    Thread.setDefaultUncaughtExceptionHandler { _, e ->
        val dialog = Dialog(Frame(), "Error")
        val msg = "${e.javaClass.name}:${e.message}"
        dialog.layout = FlowLayout()
        dialog.add(Label(msg))
        for (st in e.stackTrace) {
            dialog.add(Label(st.toString()))
        }
        val button = Button("OK")
        button.addActionListener {
            dialog.dispose()
        }
        dialog.add(button)
        dialog.setSize(300, 300)
        dialog.isVisible = true
        e.printStackTrace()
    }

    // The registry is later driven from window state by LifecycleController or
    // WinLifecycleController; the state keeper starts from the saved snapshot, or from null when
    // no usable file exists.
    val lifecycleRegistry = LifecycleRegistry()
    val stateKeeper = StateKeeperDispatcher(tryRestoreStateFromFile())
    val context = DefaultComponentContext(
        lifecycle = lifecycleRegistry,
        stateKeeper = stateKeeper,
    )

    // Captured before any override, so switching the setting back to "auto" restores the original
    // system locale rather than a previously forced one.
    val systemLocale = Locale.getDefault()
    // init language
    val initLanguage = AppSettings.language()
    // The value "auto" keeps the system locale; any other value is parsed as a language tag, e.g.
    // "zh-CN" becomes Locale zh_CN.
    if (initLanguage != "auto") {
        Locale.setDefault(Locale.forLanguageTag(initLanguage))
    }
    // Language changes made while running are applied at once through this listener, whose default
    // value is "auto".
    AppSettings.store().addStringListener("language", "auto") { language ->
        if (language == "auto") {
            Log.d("Main", "systemLocale: ${systemLocale.toLanguageTag()}")
            Locale.setDefault(systemLocale)
        } else {
            Locale.setDefault(Locale.forLanguageTag(language))
        }
    }

    I.c().a(true)
    // Built after the locale override above, so the hint list holds the single tag
    // Locales.defaultTag() returns at this point.
    CharsetResolver.setHint(LanguageHint(listOf(
        Locales.defaultTag()
    )))
    CharsetDetectors.setFactory(CharsetDetectorFactoryImpl())

    DataDir.create()

    val baseUrlProvider = q.a()
    val tokenProvider = aK.e()
    val client = b(baseUrlProvider, "https://api.vendor.example", "4", tokenProvider, AppEnvironment.dataDir(), aK.d(), true)

    // The component is constructed inside runOnUiThread and the returned value is cast back to
    // AppRootComponent.
    val rootComponent = runOnUiThread {
        AppRootComponent(SongLibrary(), client, context, "")
    } as AppRootComponent

    // Napier's DebugAntilog is installed only when the build is not a release build.
    if(!BuildType.isRelease()) {
        Napier.base(DebugAntilog())
    }

    AppRootComponent.current = rootComponent

    val service = MediaService.get()
    com.caij.puremusic.media.h.b.a(service)
    aQ.a(service)
    com.caij.puremusic.media.h.a_2.a(service)
    l.a(service)

    val lyricSource = LyricSourceImpl()
    // The lambda is evaluated on each call, so later changes to the client state or the setting
    // are seen without rebuilding LyricUtilV2.
    val canUseVip = {
        F.b(client) && AppSettings.g()
    }

    // The instance is set only when none exists, so one registered earlier is kept.
    if (LyricUtilV2.get() == null) {
        LyricUtilV2.set(LyricUtilV2(service, lyricSource, canUseVip))
    }


    // The flag is true when the default tag contains "zh", e.g. "zh-CN" gives true and "en-US"
    // gives false.
    B.a(AppEnvironment.dataDir(), Locales.defaultTag().contains("zh"))

    Drives.register(0, DesktopJVMLocalFileDriveFactory())

    // The download directory and thread count are read once here and passed into DownloadConfig.
    val songFileDownloader = com.caij.puremusic.f.SongFileDownloader(
        com.caij.puremusic.f.DownloadConfig(
            AppSettings.downloadDir(), AppSettings.downloadThreads()
        )
    )

    val downloadFactory = DownloadFactory.get()
    val downloadHelper = com.caij.puremusic.f.SongDownloadHelper(client,
        songFileDownloader, downloadFactory, AppScope.get()
    )

    // The downloader and the helper refer to each other, so attach can only run after the helper
    // has been constructed with the downloader.
    songFileDownloader.attach(downloadHelper)
    DownloadHelper.set(downloadHelper)

    rootComponent.lifecycle.subscribe(AppLifecycleCallbacks(downloadHelper))
    // On pause, downloads are paused; on resume, the queue is resumed only when pendingDownloads()
    // is non-empty.
    rootComponent.lifecycle.subscribe(object : Lifecycle.Callbacks {
        override fun onPause() {
            com.caij.puremusic.media.b.DownloadQueue.pause(downloadHelper)
        }

        override fun onResume() {
            if (downloadHelper.pendingDownloads().isNotEmpty()) {
                com.caij.puremusic.media.b.DownloadQueue.resume(downloadHelper)
            }
        }
    })

    // The reopen listener is registered only for platform value 3.
    if (platformType == 3) {
        registerAppReopenListener(proxyWindowManager)
    }

    // Desktop.setOpenURIHandler throws UnsupportedOperationException where the platform lacks that
    // action, which is caught here; exceptions from openUri are swallowed so a bad URI never
    // reaches the global error dialog.
    try {
        Desktop.getDesktop().setOpenURIHandler{
            Napier.d("Open URI: ${it.uri}")
            try {
                rootComponent.openUri(it.uri)
            } catch (ignored: Exception) {}
        }
    } catch (_: UnsupportedOperationException) {
        println("setOpenURIHandler is unsupported")
    }

    // 获取屏幕尺寸并计算70%作为默认窗口大小
    val (defaultWidthInt, defaultHeightInt) = getPreferredWindowSize()

    // -1f marks a missing saved size; both width and height must be present, otherwise the window
    // uses the 70% screen default.
    val settings = AppRootComponent.settings()
    val savedWidth = settings.getFloat("width", -1f)
    val savedHeight = settings.getFloat("height", -1f)

    // The disk cache is built once outside composition and handed to the image loader factory; its
    // byte limit comes from settings at startup.
    val diskCache = coil3.disk.DiskCache.Builder()
        .directory(ImageCache.dir())
        .maxSizeBytes(AppSettings.imageCacheSize())
        .build()

    ac.a(AppEnvironment.dataDir())

    // Seeded from settings, then updated by the theme-changed event listener and by the OS theme
    // observer; OSThemeDetector.create may return null, and then no OS listener is registered.
    val appDarkMode = MutableValue(syncDarkModeValue())
    com.caij.puremusic.media.d.EventBus.register("EVENT_THEME_CHANGED", ThemeEventListener(appDarkMode))

    val themeDetector = OSThemeDetector.create()
    themeDetector?.registerListener(ThemeChangeObserver(appDarkMode))

    // A null value from the setting listener is ignored, so the last scale stays in effect.
    val appContentScale = MutableValue(com.caij.puremusic.media.compose.c.UiContentScale(AppSettings.uiContentScale()))
    AppSettings.store().addFloatOrNullListener("uiContentScale") {
        if (it != null) {
            appContentScale.value = com.caij.puremusic.media.compose.c.UiContentScale(it)
        }
    }

    // With exitProcessOnExit = true, exitApplication from the tray menu also ends the JVM.
    application(exitProcessOnExit = true) {
        setSingletonImageLoaderFactory { platformContext ->
            generateImageLoader(platformContext, diskCache, client)
        }

        // Closing the window only sets this flag, hiding the window while the application keeps
        // running, so it can be shown again through proxyWindowManager.
        val isWindowOpen = remember { mutableStateOf(true) }

        // Saved sizes are used as dp directly; without them, the screen pixel counts from
        // getPreferredWindowSize are also treated as dp, e.g. a 1920x1080 screen gives 1344x756
        // dp.
        val state = rememberWindowState(
            position = WindowPosition.Aligned(Alignment.Center),
            size = if (savedWidth != -1f && savedHeight != -1f) {
                DpSize(savedWidth.dp, savedHeight.dp)
            } else {
                DpSize(defaultWidthInt.dp, defaultHeightInt.dp)
            }
        )

        Window(
            onCloseRequest = { isWindowOpen.value = false },
            state = state,
            visible = isWindowOpen.value,
            title = "",
            icon = painterResource(AppRootComponent.appIcon()),
            undecorated = isWindows,
        ) {
            // Platform value 3 gets a transparent title bar with content drawn underneath it,
            // which is why AppContent reserves top space when DesktopOs.isMac() holds.
            if (platformType == 3) {
                with(window.rootPane) {
                    rootPane.putClientProperty("apple.awt.fullWindowContent", true)
                    rootPane.putClientProperty("apple.awt.transparentTitleBar", true)
                    rootPane.putClientProperty("apple.awt.windowTitleVisible", false)
                }
            }

            // Each distinct window size is handed to SettingsSizeCollector, built on the same
            // settings object that savedWidth and savedHeight are read from at launch.
            LaunchedEffect(state) {
                snapshotFlow { state.size }
                    .distinctUntilChanged()
                    .collect(SettingsSizeCollector(settings))
            }

            if (isWindows) {
                // The HWND comes from ComposeWindow.windowHandle when the window is a
                // ComposeWindow, otherwise from JNA's Native.getWindowPointer, and is remembered
                // per window.
                val hwnd = remember(window) {
                    val pointer = (window as? ComposeWindow)?.let { Pointer(it.windowHandle) }
                        ?: Native.getWindowPointer(window)
                    WinDef.HWND(pointer)
                }
                // created once per window handle
                val windowProcedure = remember(hwnd) { CustomWindowProcedure(hwnd) }
                // Assigned once per proxyWindowManager, so from this point forceOpen, minimize and
                // close route to the WinWindowManager for this window, state and hwnd.
                remember(proxyWindowManager) {
                    proxyWindowManager.windowManager = WinWindowManager(state, window, isWindowOpen, hwnd)
                }

                // The minimized flag tracked by CustomWindowProcedure is passed in alongside the
                // window state to drive lifecycleRegistry.
                WinLifecycleController(lifecycleRegistry, state, windowProcedure.isMinimized, LocalWindowInfo.current)

                // Because this window is undecorated, the slot draws its own title bar: an 18dp
                // draggable strip across the top and three right-aligned icons for minimize,
                // maximize and close.
                AppContent(true, rootComponent, appDarkMode, appContentScale) {
                    WindowDraggableArea(Modifier.fillMaxWidth().height(18.dp))
                    Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                            Icon(
                                painterResource(Res.drawable.minimize),
                                null,
                                com.caij.puremusic.media.compose.d.Modifiers.clickable(Modifier.padding(start = 12.dp, end = 6.dp)) {
                                    proxyWindowManager.minimize(true)
                                },
                                MaterialTheme.colorScheme.onBackground,
                            )
                            Icon(
                                painterResource(Res.drawable.maximize),
                                null,
                                com.caij.puremusic.media.compose.d.Modifiers.clickable(Modifier.padding(start = 6.dp, end = 6.dp)) {
                                    // Toggles between Maximized and Floating; any other placement,
                                    // such as Fullscreen, switches to Maximized.
                                    if (state.placement == WindowPlacement.Maximized) {
                                        state.placement = WindowPlacement.Floating
                                    } else {
                                        state.placement = WindowPlacement.Maximized
                                    }
                                },
                                MaterialTheme.colorScheme.onBackground,
                            )
                            Icon(
                                painterResource(Res.drawable.close),
                                null,
                                com.caij.puremusic.media.compose.d.Modifiers.clickable(Modifier.padding(start = 6.dp, end = 12.dp)) {
                                    proxyWindowManager.close()
                                },
                                MaterialTheme.colorScheme.onBackground,
                            )
                        }
                    }
                }
            } else {
                // On this branch the manager is a MacWindowManager, which receives no native
                // handle, and the stock LifecycleController drives the lifecycle.
                remember(proxyWindowManager) {
                    proxyWindowManager.windowManager = MacWindowManager(state, window, isWindowOpen)
                }

                LifecycleController(lifecycleRegistry, state, LocalWindowInfo.current)

                AppContent(false, rootComponent, appDarkMode, appContentScale)
            }
        }

        // The tray exists only when isWindows holds; its icon is tinted light gray under a dark
        // system theme and black otherwise, a primary click reopens the window, and the menu holds
        // a single exit item.
        if (isWindows) {
            val isDark = isSystemInDarkTheme()
            val icon = painterResource(Res.drawable.tray_icon)
            val exitText = stringResource(Res.string.exit)
            Tray(
                iconContent = {
                    Image(
                        icon,
                        null,
                        Modifier.fillMaxSize(),
                        colorFilter = ColorFilter.tint(if (isDark) Color.LightGray else Color.Black),
                    )
                },
                tooltip = "Menu",
                primaryAction = {
                    proxyWindowManager.forceOpen()
                },
                menuContent = {
                    Divider()
                    Item(exitText, onClick = this@application::exitApplication)
                },
            )
        }

        // Runs once for this rootComponent when the application composition starts, showing the
        // window through proxyWindowManager.
        LaunchedEffect(rootComponent) {
            proxyWindowManager.forceOpen()
        }
    }

}

/**
 * Maps the darkMode setting: 0 gives light, 1 gives dark, 2 follows the system theme read at call
 * time, and any other value gives light.
 */
fun syncDarkModeValue(): Boolean {
    return when (AppSettings.darkMode()) {
        0 -> false
        1 -> true
        2 -> currentSystemTheme == SystemTheme.DARK
        else -> false
    }
}

/**
 * Uses the default toolkit's screen size and truncates with toInt, e.g. 2560x1440 gives 1792x1008
 * and 1366x768 gives 956x537.
 */
fun getPreferredWindowSize(): Pair<Int, Int> {
    val toolkit = Toolkit.getDefaultToolkit()
    val screenSize = toolkit.screenSize
    val screenWidth = screenSize.width
    val screenHeight = screenSize.height
    
    // 计算70%的尺寸
    val targetRatio = 0.7f
    val calculatedWidth = (screenWidth * targetRatio).toInt()
    val calculatedHeight = (screenHeight * targetRatio).toInt()

    return Pair(calculatedWidth, calculatedHeight)
}



/**
 * Builds the Coil loader with a memory cache of 25% of what Coil allows for this context, the
 * shared disk cache, and keyers and fetchers registered per model type.
 */
fun generateImageLoader(
    platformContext: coil3.PlatformContext,
    diskCache: coil3.disk.DiskCache,
    vipServer: com.caij.puremusic.media.compose.feature.vip.b
): coil3.ImageLoader {
    val uriMapper = com.caij.puremusic.b.a.HttpUriMapper()
    val userAgent = F.b()
    val headers = F.a()
    // The network client lambda wraps the app's HTTP client and attaches the user agent and
    // headers that are read once when this loader is built.
    val networkFetcherFactory = coil3.network.NetworkFetcher.Factory(
        networkClient = { HeaderNetworkClient(AppEnvironment.httpClient(), userAgent, headers) },
        concurrentRequestStrategy = { com.caij.puremusic.b.a.MappedUriFetcherFactory.concurrentRequestStrategy() },
    )
    // Uri requests are first passed through uriMapper and then fetched through the network fetcher
    // factory.
    val uriFetcherFactory = com.caij.puremusic.b.a.MappedUriFetcherFactory(networkFetcherFactory) { data, options ->
        uriMapper.map(data, options)
    }

    val builder = coil3.ImageLoader.Builder(platformContext)
        .memoryCache {
            coil3.memory.MemoryCache.Builder().maxSizePercent(platformContext, 0.25).build()
        }
        .diskCache {
            diskCache
        }

    // Coil tries the fetchers for a type in the order they were added, so the extra file Uri
    // fetcher is consulted only after the ones added earlier for coil3.Uri.
    val components = coil3.ComponentRegistry.Builder().apply {
        add(com.caij.puremusic.b.a.b.RemoteImageKeyer(), com.caij.puremusic.model.RemoteImage::class)
        add(com.caij.puremusic.e.SongCoverKeyer(), com.caij.puremusic.model.Song::class)
        add(com.caij.puremusic.e.AlbumCoverKeyer(), com.caij.puremusic.model.AlbumCover::class)
        add(uriMapper, coil3.Uri::class)
        add(uriFetcherFactory, coil3.Uri::class)
        // The header lambda is evaluated per use, so values derived from vipServer are read when
        // fetching rather than fixed here.
        add(com.caij.puremusic.b.a.b.RemoteImageFetcher.Factory(userAgent) {
            F.a(vipServer)
        }, com.caij.puremusic.model.RemoteImage::class)
        add(com.caij.puremusic.e.SongCoverFetcher.Factory(), com.caij.puremusic.model.Song::class)
        add(com.caij.puremusic.e.AlbumCoverFetcher.Factory(), com.caij.puremusic.model.AlbumCover::class)
        // This extra fetcher is registered only on Windows.
        if (PlatformType.current() == 4) {
            add(com.caij.puremusic.e.FileUriFetcher.Factory(), coil3.Uri::class)
        }
    }

    return builder.components(components.build()).build()
}

/**
 * Returns null when the file does not exist or JSON decoding throws, and the state keeper then
 * starts empty.
 */
private fun tryRestoreStateFromFile(): SerializableContainer? =
    File(SAVED_STATE_FILE_NAME)
        .takeIf { it.exists() }
        ?.inputStream()
        ?.use {
            try {
                Json.decodeFromStream(SerializableContainer.serializer(), it)
            } catch (e: Exception) {
                null
            }
        }

/**
 * Provides content scale, insets and a scaled density to the themed root screen, with top inset
 * space reserved for the title bar.
 */
@Composable
private fun AppContent(
    isWindows: Boolean,
    rootComponent: AppRootComponent,
    appDarkMode: MutableValue<Boolean>,
    appContentScale: MutableValue<com.caij.puremusic.media.compose.c.UiContentScale>,
    customVipPlayingBar: (@Composable () -> Unit)? = null,
) {
    val density = LocalDensity.current
    // Converted using the window's own density before the content-scale override, e.g. at density
    // 1.5 the 32dp bar becomes 48 px; on other platforms the inset is 0.
    val titleBarHeight = if (isWindows) {
        with(density) { 32.dp.roundToPx() }
    } else if (DesktopOs.isMac()) {
        with(density) { 24.dp.roundToPx() }
    } else {
        0
    }

    val insets = com.caij.puremusic.media.compose.c.AppInsets(
        true,
        true,
        titleBarHeight,
        0,
        0,
        0,
    )
    val darkMode = appDarkMode.subscribeAsState()
    val contentScale = appContentScale.subscribeAsState()
    CompositionLocalProvider(
        com.caij.puremusic.media.compose.c.AppTheme.LocalContentScale provides contentScale.value
    ) {
        // Density is multiplied by the content scale, e.g. 2.0 × 1.25 gives 2.5, so every dp grows
        // by 25% while fontScale stays unchanged.
        CompositionLocalProvider(
            com.caij.puremusic.media.compose.c.AppTheme.LocalInsets provides insets,
            LocalDensity provides Density(
                LocalDensity.current.density * contentScale.value.scale, LocalDensity.current.fontScale
            ),
        ) {
            com.caij.puremusic.media.compose.c.AppTheme.Content(insets.edgeToEdge, darkMode.value) {
                com.caij.puremusic.RootScreen.Content(rootComponent)

                // The optional slot is drawn after RootScreen inside the theme, so it sits above
                // the content; the isWindows branch uses it for the custom title bar.
                customVipPlayingBar?.invoke()
            }
        }
    }
}
