/*
 * A plain holder for a signed-in user's tokens, ids, profile fields and two times. It has one
 * getter and one setter per field and no checks. Every field starts as null, or 0 for the two
 * times, until set.
 */
package app.wechat.model;

/** A WeChat user as the sign-in returns it (read and written by the login's consumers, stored as JSON). */
public class WxUserInfo {
    private String accessToken;
    private String refreshToken;
    private String openId;
    private String unionId;
    private String headImgUrl;
    private String nickname;
    /**
     * A boxed Integer, so an absent value stays null; unboxing a null into an int would throw.
     */
    private Integer sex;
    private String country;
    private String province;
    private String city;
    /**
     * A primitive long, so an unset time reads as 0 rather than null.
     */
    private long createdTime;
    private long updateTime;

    /**
     * Getters hand out the stored value itself, and setters replace it without validation.
     */
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * Returns the boxed value as stored, null included.
     */
    public Integer getSex() { return sex; }
    public void setSex(Integer sex) { this.sex = sex; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
