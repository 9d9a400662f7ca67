package app.feature.module.base.common.model

/** Request parameters. */
object Params {
    /** One parameter: its name and value. */
    class Param(val name: String?, val value: String?)
}
