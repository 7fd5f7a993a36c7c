/*
 * Sets the theme state from syncDarkModeValue() on any event, ignoring its key and value.
 */
import com.arkivanov.decompose.value.MutableValue
import com.caij.puremusic.media.d.EventListener

class ThemeEventListener(
    private val themeState: MutableValue<Boolean>
): EventListener {
    override fun onEvent(key: String, value: Any?) {
        themeState.value = syncDarkModeValue()
    }
}
