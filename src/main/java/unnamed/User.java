/*
 * Immutable user record filled from decoder output, where a bitmask says which of its eleven
 * fields were present and each absent field gets a default. No field is required, so an all-zero
 * mask yields id 0, empty unionId, status 1, loginType "0" and nulls elsewhere. equals, hashCode
 * and toString each cover all eleven fields, and the hash treats null strings as 0.
 */
package unnamed;

@bo4
public final class User {
    public final long userId;
    public final String unionId;
    public final String avatarUrl;
    public final String nickName;
    public final String phone;
    public final int gender;
    public final int status;
    public final String loginType;
    public final String password;
    public final String createTime;
    public final String updateTime;
    public static final asId Companion = new asId();

    /**
     * Bit positions follow declaration order: 1 id, 2 unionid, 4 avatar_url, 8 nickname, 16 phone,
     * 32 gender, 64 status, 128 loginType, 256 password, 512 create_time, 1024 update_time. A
     * cleared bit ignores the matching argument. Example: seen0 = 3 keeps id and unionid and
     * defaults the rest.
     */
    public User(int seen0, long id, String unionid, String avatar_url, String nickname, String phone, int gender, int status, String loginType, String password, String create_time, String update_time) {
        if ((seen0 & 1) == 0) {
            this.userId = 0L;
        } else {
            this.userId = id;
        }
        if ((seen0 & 2) == 0) {
            this.unionId = "";
        } else {
            this.unionId = unionid;
        }
        if ((seen0 & 4) == 0) {
            this.avatarUrl = null;
        } else {
            this.avatarUrl = avatar_url;
        }
        if ((seen0 & 8) == 0) {
            this.nickName = null;
        } else {
            this.nickName = nickname;
        }
        if ((seen0 & 16) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seen0 & 32) == 0) {
            this.gender = 0;
        } else {
            this.gender = gender;
        }
        // status is the only numeric default that is not zero.
        if ((seen0 & 64) == 0) {
            this.status = 1;
        } else {
            this.status = status;
        }
        // loginType defaults to the string "0", not to null or empty.
        if ((seen0 & 128) == 0) {
            this.loginType = "0";
        } else {
            this.loginType = loginType;
        }
        if ((seen0 & 256) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        if ((seen0 & 512) == 0) {
            this.createTime = null;
        } else {
            this.createTime = create_time;
        }
        if ((seen0 & 1024) == 0) {
            this.updateTime = null;
        } else {
            this.updateTime = update_time;
        }
    }

    /**
     * Compares userId first, then every other field in declaration order; the nullable strings are
     * also passed straight to CoroutineUtils.coerceInFloat.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        if (this.userId != user.userId) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.unionId, user.unionId)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.avatarUrl, user.avatarUrl)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.nickName, user.nickName)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.phone, user.phone)) {
            return false;
        }
        if (this.gender != user.gender) {
            return false;
        }
        if (this.status != user.status) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.loginType, user.loginType)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.password, user.password)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.createTime, user.createTime)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.updateTime, user.updateTime)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash as repeated (hash + fieldHash) * 31 steps over all fields in equals order.
     * Nullable strings contribute 0 when null, unionId and loginType go through
     * MapUtils.combineHash, and gender and status go through FormatUtils.combineInt.
     */
    @Override
    public final int hashCode() {
        int hash = MapUtils.combineHash(Long.hashCode(this.userId) * 31, 31, this.unionId);
        String avatar = this.avatarUrl;
        int hash2 = (hash + (avatar == null ? 0 : avatar.hashCode())) * 31;
        String nick = this.nickName;
        int hash3 = (hash2 + (nick == null ? 0 : nick.hashCode())) * 31;
        String phoneNumber = this.phone;
        int hash4 = FormatUtils.combineInt(this.gender, (hash3 + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31, 31);
        int hash5 = MapUtils.combineHash(FormatUtils.combineInt(this.status, hash4, 31), 31, this.loginType);
        String pass = this.password;
        int hash6 = (hash5 + (pass == null ? 0 : pass.hashCode())) * 31;
        String created = this.createTime;
        int hash7 = (hash6 + (created == null ? 0 : created.hashCode())) * 31;
        String updated = this.updateTime;
        // The last field is added without a further * 31.
        return hash7 + (updated != null ? updated.hashCode() : 0);
    }

    /**
     * Emits User(id=..., unionid=..., ...) with all eleven fields; the first two labels read id
     * and unionid rather than userId and unionId.
     */
    @Override
    public final String toString() {
        long id = this.userId;
        String union = this.unionId;
        String avatar = this.avatarUrl;
        String nick = this.nickName;
        String phoneNumber = this.phone;
        int genderValue = this.gender;
        int statusValue = this.status;
        String login = this.loginType;
        String pass = this.password;
        String created = this.createTime;
        String updated = this.updateTime;
        StringBuilder sb = new StringBuilder("User(id=");
        sb.append(id);
        sb.append(", unionid=");
        sb.append(union);
        MapUtils.appendPairs(sb, ", avatarUrl=", avatar, ", nickName=", nick);
        sb.append(", phone=");
        sb.append(phoneNumber);
        sb.append(", gender=");
        sb.append(genderValue);
        sb.append(", status=");
        sb.append(statusValue);
        sb.append(", loginType=");
        sb.append(login);
        MapUtils.appendPairs(sb, ", password=", pass, ", createTime=", created);
        sb.append(", updateTime=");
        sb.append(updated);
        sb.append(")");
        return sb.toString();
    }
}
