/*
 * Describes one selectable defect type: id, a display count, a self-defined flag, a type name and
 * a remark. It implements Serializable, so instances can be written and read with Java
 * serialization.
 */
package com.welberix.zhong_lian_wang.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing fields changes that value and stops older serialized instances from being read back.
 */
public class DefectListModel implements Serializable {


    /**
     * showDefectCount : 5
     * defectId : 4
     * selfDefined : 1
     * typeName : 测试
     * defectRemark : 测试备注信息
     */

    private int showDefectCount;
    /**
     * The int fields read 0 when absent. selfDefined is an int flag with sample value 1, not a
     * boolean.
     */
    private int defectId;
    private int selfDefined;
    private String typeName;
    private String defectRemark;

    public int getDefectId() {
        return defectId;
    }

    public void setDefectId(int defectId) {
        this.defectId = defectId;
    }

    public String getDefectRemark() {
        return defectRemark;
    }

    public void setDefectRemark(String defectRemark) {
        this.defectRemark = defectRemark;
    }

    public int getSelfDefined() {
        return selfDefined;
    }

    public void setSelfDefined(int selfDefined) {
        this.selfDefined = selfDefined;
    }

    public int getShowDefectCount() {
        return showDefectCount;
    }

    public void setShowDefectCount(int showDefectCount) {
        this.showDefectCount = showDefectCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
