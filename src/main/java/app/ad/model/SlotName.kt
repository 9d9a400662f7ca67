package app.ad.model

/**
 * Marks a config field with its slot name; [AnnotationFieldNamingStrategy] turns the slot name into the
 * field's name in the server's JSON.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SlotName(val value: String)
