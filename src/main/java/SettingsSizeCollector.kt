/*
 * Stores every emitted window size in the settings as width and height floats in dp, replacing the
 * previous values.
 */
import androidx.compose.ui.unit.DpSize
import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.flow.FlowCollector

class SettingsSizeCollector(private val setting: ObservableSettings) : FlowCollector<DpSize> {
    override suspend fun emit(value: DpSize) {
        setting.putFloat("width", value.width.value)
        setting.putFloat("height", value.height.value)
    }
}
