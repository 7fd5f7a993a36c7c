/*
 * Tests the image loader from generateImageLoader, which runs over a disk cache in this test's
 * temp folder. The first test checks that a song and its AlbumCover both decode the cover embedded
 * in a tagged MP3. The second serves every path from a local HTTP server and records the request
 * headers per path. It then checks the User-Agent and Accept headers, the disk cache entry, and
 * that Authorization appears only after both a token is stored and isVip is set. The third checks
 * that AppLifecycleCallbacks posts true and then false to the event bus.
 */
import coil3.PlatformContext
import coil3.disk.DiskCache
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toUri
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import com.caij.puremusic.AppScope
import com.caij.puremusic.f.SongDownloadHelper
import com.caij.puremusic.f.SongFileDownloader
import com.caij.puremusic.media.compose.feature.vip.server.b
import com.caij.puremusic.media.i.DownloadFactory
import com.caij.puremusic.model.AlbumCover
import com.caij.puremusic.model.RemoteImage
import com.caij.puremusic.model.Song
import com.caij.puremusic.util.F
import com.caij.puremusic.util.SongTagReader
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toOkioPath
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ImageLoaderTest {
    @TempDir
    lateinit var dir: File

    /**
     * The loader and the lifecycle helper share this client. The paid test sets its isVip, which
     * does not leak into other tests because JUnit builds a new instance for each test method.
     */
    private val client = b({ null }, "", "4", { null }, File("."), { null }, false)

    private val diskCache by lazy { DiskCache.Builder().directory(dir.resolve("cache").toOkioPath()).build() }

    private val loader by lazy { generateImageLoader(PlatformContext.INSTANCE, diskCache, client) }

    /**
     * Runs one request to completion on the calling thread. Callers cast the result to
     * SuccessResult, so an error result fails with ClassCastException.
     */
    private fun load(data: Any) = runBlocking { loader.execute(ImageRequest.Builder(PlatformContext.INSTANCE).data(data).build()) }

    @Test
    fun songAndAlbumShowEmbeddedCover() {
        // The !! fails the test if the written MP3 cannot be read back as audio.
        val song = Song(SongTagReader.read(writeMp3(dir.resolve("a.mp3"), cover = COVER).path)!!)
        // Both the song and the AlbumCover wrapping it must decode to the same 64-pixel width, so
        // both reach the embedded cover.
        assertEquals(64, (load(song) as SuccessResult).image.width)
        assertEquals(64, (load(AlbumCover(song)) as SuccessResult).image.width)
    }

    @Test
    fun networkImagesCarryUserAgentAndTokenOnlyWhenPaid() {
        val requests = mutableMapOf<String, Headers>()
        // Port 0 lets the OS pick a free port, and the actual port is read back below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with the cover bytes, sized from the file length. Headers are
        // kept per path, so a repeated path keeps only its latest request.
        server.createContext("/") { exchange ->
            requests[exchange.requestURI.path] = exchange.requestHeaders
            exchange.sendResponseHeaders(200, COVER.length())
            exchange.responseBody.use { it.write(COVER.readBytes()) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        try {
            assertTrue(load("$base/uri.png".toUri()) is SuccessResult)
            assertEquals(F.b(), requests["/uri.png"]!!.getFirst("User-Agent"))
            assertEquals("image/*", requests["/uri.png"]!!.getFirst("Accept"))
            // The cache key is the URL string. A non-null snapshot proves the body was written,
            // and it is closed straight away to release it.
            assertNotNull(diskCache.openSnapshot("$base/uri.png")?.apply { close() })

            assertTrue(load(RemoteImage("$base/unpaid.png")) is SuccessResult)
            assertEquals(F.b(), requests["/unpaid.png"]!!.getFirst("User-Agent"))
            // getFirst returns null when the header is absent, so an unpaid request must send no
            // Authorization header.
            assertNull(requests["/unpaid.png"]!!.getFirst("Authorization"))

            // The token and isVip are both set before the paid request. The expected header is
            // "Bearer " followed by the stored token.
            com.caij.puremusic.media.k.AppSettings.store().putString("token", "secret")
            client.isVip = true
            assertTrue(load(RemoteImage("$base/paid.png")) is SuccessResult)
            assertEquals("Bearer secret", requests["/paid.png"]!!.getFirst("Authorization"))
        } finally {
            server.stop(0)
            com.caij.puremusic.media.k.AppSettings.store().remove("token")
        }
    }

    @Test
    fun lifecyclePostsForegroundState() {
        val events = mutableListOf<Any?>()
        // Collects every value posted under this key, in order.
        com.caij.puremusic.media.d.EventBus.register("EVENT_APP_LIFECYCLE", object : com.caij.puremusic.media.d.EventListener {
            override fun onEvent(key: String, value: Any?) {
                events += value
            }
        })
        val helper = SongDownloadHelper(client, SongFileDownloader(com.caij.puremusic.f.DownloadConfig("", 1)), DownloadFactory.get(), AppScope.get())
        val registry = LifecycleRegistry()
        // Subscribing before resume lets the callbacks see both transitions: resume should post
        // true and stop should post false.
        registry.subscribe(AppLifecycleCallbacks(helper))
        registry.resume()
        registry.stop()
        assertEquals(listOf(true, false), events)
        // The helper still reports started after stop.
        assertTrue(helper.isStarted)
    }
}
