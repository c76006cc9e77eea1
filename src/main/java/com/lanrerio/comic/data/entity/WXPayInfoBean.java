/*
 * Holds a payment order from the server. The paydata fields are copied as text into the pay SDK's
 * request, with no conversion in this class.
 */
package com.lanrerio.comic.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order: paydata holds the fields copied into the SDK's PayReq. The Alipay sibling
 * is ZFBPayInfoBean.
 */
public class WXPayInfoBean {

    private PaydataBean paydata;

    public PaydataBean getPaydata() {
        return paydata;
    }

    public static class PaydataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * JSON key "package", a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as text; no number parsing happens here.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
