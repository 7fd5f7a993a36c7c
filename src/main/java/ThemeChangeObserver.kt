/*
 * On each OS theme change, sets the theme state from syncDarkModeValue().
 */
import com.arkivanov.decompose.value.MutableValue
import theme.OSThemeDetector

class ThemeChangeObserver(
    private val themeState: MutableValue<Boolean>
): OSThemeDetector.Observer {
    override fun onChange() {
        themeState.value = syncDarkModeValue()
    }
}
