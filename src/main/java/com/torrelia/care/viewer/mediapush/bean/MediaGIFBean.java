/*
 * Holds a parsed server reply: an integer code plus a nested DataBean of string fields that Gson
 * fills from JSON by field name or by the key in @SerializedName.
 */
package com.torrelia.care.viewer.mediapush.bean;

import com.google.gson.annotations.SerializedName;

public class MediaGIFBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Authorization and Host carry no annotation, so Gson matches them only to JSON keys
         * spelled exactly this way, capital letter included.
         */
        private String Authorization;
        private String Host;
        /**
         * The JSON key has hyphens, which cannot appear in a Java identifier, so the annotation
         * maps it onto this field.
         */
        @SerializedName(value = "X-Amz-Date")
        private String XAmzDate;

        @SerializedName(value = "x-amz-content-sha256")
       private String xamzcontentsha256;

        public String getXamzcontentsha256() {
            return xamzcontentsha256;
        }

        public void setXamzcontentsha256(String xamzcontentsha256) {
            this.xamzcontentsha256 = xamzcontentsha256;
        }

        public String getAuthorization() {
            return Authorization;
        }

        public void setAuthorization(String authorization) {
            Authorization = authorization;
        }

        public String getXAmzDate() {
            return XAmzDate;
        }

        public void setXAmzDate(String xAmzDate) {
            XAmzDate = xAmzDate;
        }

        public String getHost() {
            return Host;
        }

        public void setHost(String host) {
            Host = host;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String url;

        /** The object's path on the storage host, the same as url. */
        private String path;

        /** The cloud file id of the GIF. */
        private String fid;

        /**
         * path and fid have getters but no setters, so in this class only Gson's reflective
         * deserialization fills them.
         */
        public String getPath() {
            return path;
        }

        public String getFid() {
            return fid;
        }
    }
}
