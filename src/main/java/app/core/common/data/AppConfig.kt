package app.core.common.data

/** The settings that a [com.tz.gg.pipe.kl.KL] module gives out. */
interface AppConfig
