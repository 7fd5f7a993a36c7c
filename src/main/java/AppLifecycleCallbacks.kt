/*
 * Forwards lifecycle events: onCreate notifies the download helper, onResume posts
 * EVENT_APP_LIFECYCLE as true and onStop posts it as false, while the other callbacks only run
 * their defaults.
 */
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.caij.puremusic.f.SongDownloadHelper

class AppLifecycleCallbacks(private val downloadHelper: SongDownloadHelper): Lifecycle.Callbacks {
    override fun onCreate() {
        super.onCreate()
        downloadHelper.onAppCreate()
    }

    override fun onResume() {
        super.onResume()
        com.caij.puremusic.media.d.EventBus.post("EVENT_APP_LIFECYCLE", true);
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        com.caij.puremusic.media.d.EventBus.post("EVENT_APP_LIFECYCLE", false);
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
