/*
 * Holds the reply of an IP-based location lookup, with every field a nullable string that only
 * deserialization sets. latLng turns the comma-separated location text into a LatLng. equals,
 * hashCode and toString all cover the same eleven fields.
 */
package api.model2

import com.google.gson.annotations.SerializedName
import api.geo.LatLng

class IpLocation {
    /**
     * 返回状态
     */
    @SerializedName(value = "status")
    private var status: String? = null

    /**
     * 返回结果状态值
     */
    @SerializedName(value = "infocode")
    private var infocode: String? = null

    /**
     * 对status的描述
     */
    @SerializedName(value = "info")
    private var info: String? = null

    /**
     * 国家
     */
    @SerializedName(value = "country")
    private var country: String? = null

    /**
     * 省
     */
    @SerializedName(value = "province")
    private var province: String? = null

    /**
     * 市
     */
    @SerializedName(value = "city")
    var city: String? = null
        private set

    /**
     * 区
     */
    @SerializedName(value = "district")
    var district: String? = null
        private set

    /**
     * 区域编码
     */
    @SerializedName(value = "adcode")
    var adcode: String? = null
        private set

    /**
     * 查询的IP
     */
    @SerializedName(value = "ip")
    private var ip: String? = null

    /**
     * 运营商
     */
    @SerializedName(value = "isp")
    private var isp: String? = null

    /**
     * 地址经纬度，以逗号分隔
     */
    @SerializedName(value = "location")
    private var location: String? = null

    /**
     * Splits location on commas, then parses the first part as lat and the second as lng. Example:
     * "1.5,2.5" gives LatLng(1.5, 2.5), while "1.5" has one part and gives LatLng(-1.0, -1.0).
     */
    val latLng: LatLng
        get() {
            // -1.0 is returned for both coordinates whenever the split does not yield exactly two
            // parts.
            var lat = -1.0
            var lng = -1.0
            val split: List<String> = location!!.split(',')
            if (split.size == 2) {
                lat = split[0].toDouble()
                lng = split[1].toDouble()
            }

            return LatLng(lat, lng)
        }

    /**
     * Includes every private field, so the whole lookup reply appears in the output.
     */
    override fun toString(): String {
        return "IpLocationV3Entity(adcode=$adcode, city=$city, country=$country, district=$district, " +
                "info=$info, infocode=$infocode, ip=$ip, isp=$isp, location=$location, province=$province, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IpLocation) return false

        if (adcode != other.adcode) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (district != other.district) return false
        if (info != other.info) return false
        if (infocode != other.infocode) return false
        if (ip != other.ip) return false
        if (isp != other.isp) return false
        if (location != other.location) return false
        if (province != other.province) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the eleven field hashes with multiplier 31 in equals order, counting null as 0, so
     * objects that compare equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = adcode?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (infocode?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (isp?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }


}
