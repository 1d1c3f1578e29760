package locale

/** The device's current locale: the same concept as app.remoteconfig.LocaleManager, under a second name. */
typealias LocaleManager = app.remoteconfig.LocaleManager
