/*
 * Integer constants that a response's retCode can be compared with, grouped into the bands named
 * by the section comments: general, message format, business, common, client-side, server-side,
 * SDK and NFC. The bands are not listed in numeric order, since the NFC band comes after the SDK
 * codes.
 */
package android.mid.service;

/**
 * Return codes used in responses
 *
 */
public interface ReturnCode {
    // 000-099 General error code
    public static final int SUCCESS = 0;
    /**
     * Same value as the retCode a RespObject starts with, so a response that has been constructed
     * but not yet read from a parcel reports FAILED rather than SUCCESS.
     */
    public static final int FAILED = 1;

    // 100-199 Message format error
    public static final int MSG_FORMAT_WRONG = 101;
    public static final int MSG_TYPE_WRONG = 102;
    /**
     * A message-format code, distinct from PARAM_ERROR (1001) in the client-side band, so a check
     * for one value does not match the other.
     */
    public static final int PARAM_WRONG = 103;

    // 200-249 Business error code
    public static final int PHONE_NUMBER_WRONG = 201;
    /**
     * The business codes run from 201 through 236 with no gaps, leaving 237 to 249 of this band
     * free.
     */
    public static final int USER_NOT_EXIST = 202;
    public static final int USER_NOT_ACTIVATED = 203;
    public static final int USER_ALREADY_CLOSED = 204;
    public static final int TOKEN_ILLEGAL = 205;
    public static final int APP_NOT_EXIST = 206;
    public static final int APK_NOT_EXIST = 207;
    public static final int SRV_NOT_SUBSCRIBED = 208;
    public static final int SRV_ALREADY_SUBSCRIBED = 209;
    public static final int FEE_DEDUCTION_FAILED = 210;
    public static final int CONTENT_NOT_EXIST = 211;
    public static final int FAILED_TO_ACCESS_SRV_PLATFORM = 212;
    public static final int NOT_BIND_FEE_MSISDN = 213;
    public static final int FAILED_TO_BIND_FEE_MSISDN = 214;
    public static final int DY_PASSWORD_VERIFIED_WRONG = 215;
    public static final int DY_PASSWORD_DATED = 216;
    public static final int DEVICE_NOT_EXIST = 217;
    public static final int DEVICE_ALREADY_BIND = 218;
    public static final int DEVICE_NOT_ACTIVATED = 219;
    public static final int SRV_PKG_NOT_EXIST = 220;
    public static final int SRV_PKG_ALREADY_SUBSCRIBED = 221;
    public static final int FAILED_TO_SINGLE_LOGIN = 222;
    public static final int FAILED_TO_UNSUB_SRV_IN_PKG = 223;
    public static final int APP_PROVIDER_NOT_EXIST = 224;
    public static final int FEE_MSISDN_ALREADY_BIND_TO_DEVICE = 225;
    public static final int FAILED_TO_SUB_SRV_IN_PKG = 226;
    public static final int USER_NOT_LOGIN = 227;
    public static final int TOKEN_ALREADY_TIMEOUT = 228;
    public static final int DEVICE_LICENSE_WRONG = 229;
    public static final int LICENSE_ALREADY_USED = 230;
    public static final int LICENSE_PASSWORD_WRONG = 231;
    public static final int USER_STILL_NOT_LOGIN = 232;
    public static final int FAILED_TO_TAKE_OVER = 233;
    public static final int PHONE_NOT_TAKED_OVER = 234;
    public static final int CERTIFICATE_WRONG = 235;
    public static final int SIGNED_ILLEGALITY = 236;
    // 900-999 Common error code
    public static final int SYSTEM_INTERNAL_ERROR = 900;
    public static final int NETWORK_ERROR = 901;
    public static final int SYSTEM_IS_BUSY = 902;
    public static final int FLOW_IS_LIMITED = 903;
    public static final int IP_ERROR = 904;

    // 1000~1999 Client-side error code
    public static final int PARAM_ERROR = 1001;

    // 2000-2999 Server-side error code
    public static final int SYSTEM_ERROR = 2001;
    /**
     * Server-side codes are sparse (2001, 2002, 2007, 2008 and 2999), so the band cannot be walked
     * as a contiguous run.
     */
    public static final int USER_ERROR = 2002;
    public static final int SPG_NET_FAILED = 2007;
    public static final int SPG_SERVICE_FAILED = 2008;
    public static final int OTHER_ERROR = 2999;

    // SDK error code
    public static final int APN_SWITCH_FAIL = 9001;
    public static final int APN_SWITCH_TIMEOUT = 9002;
    public static final int USER_UNBIND = 9003;

    // 7001-7999 NFC fault code
    public static final int NFC_INIT_ERROR = 7001;
    /**
     * NFC codes start at 7001, which is numerically below the SDK codes listed before them.
     */
    public static final int NFC_READER_TIMEOUT = 7002;

}
