package language

import com.onesignal.user.internal.properties.PropertiesModelStore
import language.LanguageStore

/**
 * Reads and writes the language through [PropertiesModelStore]'s model, falling back to
 * the device language when none is stored.
 */
internal class PropertiesLanguageStore(
    private val _propertiesModelStore: PropertiesModelStore,
) : LanguageStore {

    /**
     * Read on every access; when no language is stored the device language is returned but not
     * written back.
     */
    override var language: String
        get() = _propertiesModelStore.model.language ?: deviceLanguageProvider.getLanguage()
        set(value) { _propertiesModelStore.model.language = value }

    private var deviceLanguageProvider: DeviceLanguageProvider = DeviceLanguageProvider()
}
