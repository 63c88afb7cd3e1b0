package com.welberix.zhong_lian_wang.bean;

/**
 * A bill defect type with its optional count and remark inputs.
 */
public class DefectModel {
    private String id;
    private String label;
    private CountInputBean countInput;
    private RemarkInputBean remarkInput;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public CountInputBean getCountInput() {
        return countInput;
    }

    public void setCountInput(CountInputBean countInput) {
        this.countInput = countInput;
    }

    public RemarkInputBean getRemarkInput() {
        return remarkInput;
    }

    /**
     * The count a defect type asks for: its prompt text and the value entered.
     */
    public static class CountInputBean {
        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The remark a defect type carries.
     */
    public static class RemarkInputBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
