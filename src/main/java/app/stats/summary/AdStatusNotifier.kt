package app.stats.summary

/** An entry of a forecast's series of [T] (its fields are not read anywhere in the first commit). */
open class AdStatusNotifier<T>
