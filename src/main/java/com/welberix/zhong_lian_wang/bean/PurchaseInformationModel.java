/*
 * Carries three public strings filled by a constructor or assigned directly. The two-argument
 * constructor leaves type null, and the empty constructor leaves all three null.
 */
package com.welberix.zhong_lian_wang.bean;

public class PurchaseInformationModel {
    public String info;//info、content、type。content:感叹号字符串，Type：待扩展字符串，例如详情、跳转下一页（H5页面）
    public String content;
    public String type;

    public PurchaseInformationModel(String info, String content, String type) {
        this.info = info;
        this.content = content;
        this.type = type;
    }

    public PurchaseInformationModel(String info, String content) {
        this.info = info;
        this.content = content;
    }

    public PurchaseInformationModel() {
    }
}
