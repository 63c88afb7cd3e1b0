/*
 * Holds one defect record as three strings, for example id 4 with count 1. DefectListModel keeps
 * defectId as an int, while here it is text, so matching the two requires converting one side.
 */
package com.welberix.zhong_lian_wang.bean;

public class DefaultDefectModel {

    /**
     * defectId : 4
     * defectCount : 1
     * defectRemark : 测试
     */

    private String defectId;
    private String defectCount;
    private String defectRemark;

    public String getDefectId() {
        return defectId;
    }

    public void setDefectId(String defectId) {
        this.defectId = defectId;
    }

    public String getDefectCount() {
        return defectCount;
    }

    public void setDefectCount(String defectCount) {
        this.defectCount = defectCount;
    }

    public String getDefectRemark() {
        return defectRemark;
    }

    public void setDefectRemark(String defectRemark) {
        this.defectRemark = defectRemark;
    }
}
