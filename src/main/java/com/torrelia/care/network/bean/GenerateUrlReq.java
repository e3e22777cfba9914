package com.torrelia.care.network.bean;

/**
 * Request for a temporary link; field names are used as JSON keys. For a share link, type is
 * "bring" and bring names the group and the user who shares it.
 */
public class GenerateUrlReq {

    private String company_id;
    private String product_id;
    private String type;
    private String mode;
    private BringBean bring;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setBring(BringBean bring) {
        this.bring = bring;
    }

    public class BringBean {
        private String gid;
        private String uid;

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
