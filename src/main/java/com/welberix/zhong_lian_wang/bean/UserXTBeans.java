package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * The user's synergy-bean balance and the record styles to filter by.
 */
public class UserXTBeans {
    private String balance;
    private List<StyleListBean> styleList;

    public String getBalance() {
        return balance;
    }

    public List<StyleListBean> getStyleList() {
        return styleList;
    }

    /**
     * A record style: its code and name.
     */
    public static class StyleListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public StyleListBean(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
