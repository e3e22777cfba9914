package com.torrelia.care.modelBean;

/**
 * The app's newest version as the web API announces it: the version, its flag (1 a forced update,
 * shown on every check) and a content with the brief text shown in the update prompt.
 */
public class AppVersionNotice {
    private String version;
    private int flag;
    private Content content;

    public String getVersion() {
        return version;
    }

    public int getFlag() {
        return flag;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String brief;

        public String getBrief() {
            return brief;
        }
    }
}
