package com.torrelia.care.modelBean;

/**
 * A camera's zone-and-time answer: its content holds the sync flag, the time text and the zone in
 * seconds.
 */
public class CommandCallBackTime {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private int syncflag;
        private String time;
        private int zone;

        public int getSyncflag() {
            return syncflag;
        }

        public String getTime() {
            return time;
        }

        public int getZone() {
            return zone;
        }
    }
}
