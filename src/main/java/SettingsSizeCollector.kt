import androidx.compose.d.x.l
import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.flow.FlowCollector

class SettingsSizeCollector(private val setting: ObservableSettings) : FlowCollector<l> {
    /**
     * Each emitted size overwrites the stored width and height, so the latest size wins.
     */
    override suspend fun emit(value: l) {
        setting.putFloat("width", value.a())
        setting.putFloat("height", value.b())
    }
}
