/*
 * Holds two independent lists of notice strings behind getters and setters. Each list is kept by
 * reference and is null until set.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

public class RegisterNoticeModel {
    private List<String> wordNotice;
    private List<String> whyNotice;

    public List<String> getWordNotice() {
        return wordNotice;
    }

    public void setWordNotice(List<String> wordNotice) {
        this.wordNotice = wordNotice;
    }

    public List<String> getWhyNotice() {
        return whyNotice;
    }

    public void setWhyNotice(List<String> whyNotice) {
        this.whyNotice = whyNotice;
    }
}
