package com.torrelia.care.viewer.push.mediapush;

/**
 * The JSON payload of an alarm push, as the vendor services and GeTui hand it on:
 * {"media_info": {"did", "type", "id", "title", "body", "time", "pushmode", "url"}}.
 * type is the DAC type of the source (DACDevice: 100 motion, 33/102 doorbell, -1 open the app),
 * pushmode is PushType (0 text, 1 GIF) and url the address of the GIF's signed-download info.
 */
public class MediaPushBean {
    private MediaInfoBean media_info;

    public MediaInfoBean getMedia_info() {
        return media_info;
    }

    public void setMedia_info(MediaInfoBean media_info) {
        this.media_info = media_info;
    }

    @Override
    public String toString() {
        return "MediaPushBean{media_info=" + media_info + "}";
    }

    public static class MediaInfoBean {
        private String did;
        private int type;
        private long id;
        private String title;
        private String body;
        private String time;
        private int pushmode;
        private String url;

        public String getDid() {
            return did;
        }

        public int getType() {
            return type;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getTime() {
            return time;
        }

        public int getPushmode() {
            return pushmode;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "MediaInfoBean{did=" + did + ", type=" + type + ", id=" + id + ", title=" + title
                    + ", body=" + body + ", time=" + time + ", pushmode=" + pushmode + ", url=" + url + "}";
        }
    }
}
