package com.torrelia.care.modelBean;

/**
 * A system announcement shown above the device list: its subject, its flag (1 one that can't be
 * closed) and a content with the address of the page it opens.
 */
public class SystemAnnounceNotice {
    private String subject;
    private int flag;
    private Content content;

    public String getSubject() {
        return subject;
    }

    public int getFlag() {
        return flag;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
