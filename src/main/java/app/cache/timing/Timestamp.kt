/*
 * A mutable millisecond timestamp that defaults to its creation time and can be reset to the
 * current time.
 */
package app.cache.timing

/**
 * <pre>
 *     desc   : 时间戳
 * </pre>
 */
open class Timestamp {
    @JvmField
    var timeMillis:Long
    constructor(timeMillis: Long = System.currentTimeMillis()){
        this.timeMillis = timeMillis
    }


    open fun reset(){
        this.timeMillis = System.currentTimeMillis()
    }
}
