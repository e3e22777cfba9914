package com.torrelia.care.network.bean;

import java.util.List;

/**
 * Answer of the temporary-link request: code 1000 and the links made, each with its rel and href.
 */
public class GenerateUrlResp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BringBean> bring;

        public List<BringBean> getBring() {
            return bring;
        }

        public static class BringBean {
            private String rel;
            private String href;

            public String getRel() {
                return rel;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
