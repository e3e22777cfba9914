package com.torrelia.care.network.bean;

/**
 * Picture information; PicListCache stores lists of its PicVlaue entries as JSON.
 */
public class PicBean {

    public static class PicVlaue {
    }
}
