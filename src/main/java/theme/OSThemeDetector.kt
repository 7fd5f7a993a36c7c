package theme

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.jetbrains.skiko.SystemTheme
import org.jetbrains.skiko.currentSystemTheme

abstract class OSThemeDetector {
    interface Observer {
        fun onChange()
    }

    abstract fun registerListener(o: Observer)

    companion object {
        /**
         * Null where this OS cannot tell its theme; else a daemon thread polls the theme every 2 s
         * and tells each observer when it changes.
         */
        fun create(): OSThemeDetector? {
            // Checked once. When the theme is UNKNOWN no thread is started.
            if (currentSystemTheme == SystemTheme.UNKNOWN) {
                return null
            }
            // Copy-on-write so observers can register while the thread iterates.
            val observers = CopyOnWriteArrayList<Observer>()
            // A daemon, so it never keeps the JVM alive. It polls until exit even with no
            // observers.
            thread(isDaemon = true) {
                var last = currentSystemTheme
                while (true) {
                    Thread.sleep(2000)
                    val now = currentSystemTheme
                    if (now != last) {
                        last = now
                        // Runs on the polling thread, not the UI thread. A change that reverts
                        // within 2 s can be missed.
                        observers.forEach { it.onChange() }
                    }
                }
            }
            return object : OSThemeDetector() {
                override fun registerListener(o: Observer) {
                    observers.add(o)
                }
            }
        }
    }
}
