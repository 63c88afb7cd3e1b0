package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A filter group of the bill lobby: a title and its options.
 */
public class ListByTypeModel {
    private String title;
    private List<OptionBean> option;

    public String getTitle() {
        return title;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    /**
     * One option of a filter group: the label shown and the value sent.
     */
    public static class OptionBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public OptionBean() {
        }

        public OptionBean(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
