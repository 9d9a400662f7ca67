/*
 * Converts between the config enums and plain integers: cfgTypeToIndex returns a CFGTYPE's
 * ordinal, and indexToCfgCode turns an integer code back into a CFGCODE.
 */
package app.config.convert

import com.vimedia.core.kinetic.api.Constant
import kotlin.NoWhenBranchMatchedException

/**
 * Only ordinals 0 to 3 are accepted; any higher ordinal throws NoWhenBranchMatchedException.
 */
internal fun cfgTypeToIndex(cfgtype: Constant.CFGTYPE): Int {
    return when (cfgtype.ordinal) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        else -> throw NoWhenBranchMatchedException()
    }
}

/*
 * 未知的 code 统一回落为 FAIL_CONNECT_ERROR。
 */
fun indexToCfgCode(i: Int): Constant.CFGCODE {
    // Codes 0 to 8 map in order from SUCCESS to FAIL_ADFLAG; any other value, such as 9 or -1,
    // yields FAIL_CONNECT_ERROR, the same as code 4.
    return when (i) {
        0 -> {
            Constant.CFGCODE.SUCCESS
        }

        1 -> {
            Constant.CFGCODE.FAIL_TASKING
        }

        2 -> {
            Constant.CFGCODE.FAIL_EXPIRES
        }

        3 -> {
            Constant.CFGCODE.FAIL_NET
        }

        4 -> {
            Constant.CFGCODE.FAIL_CONNECT_ERROR
        }

        5 -> {
            Constant.CFGCODE.FAIL_CONFIG_ERROR
        }

        6 -> {
            Constant.CFGCODE.FAIL_APIGET
        }

        7 -> {
            Constant.CFGCODE.FAIL_DEBUG
        }

        8 -> {
            Constant.CFGCODE.FAIL_ADFLAG
        }

        else -> Constant.CFGCODE.FAIL_CONNECT_ERROR
    }
}
