/*
 * Mutable holder for one dimension value and its flags, with a plain getter and setter per field
 * and no checks or derived state. Boolean flags default to false and the boxed ids to null until
 * set.
 */
package kd.hr.hrcs.common.model;

/**
 * 维度值
 */
public class DimValue {

    // 维度值
    private String dimVal;
    // 包含下级
    private boolean containsSub;
    // 管理组织是否包含下级
    private boolean adminContainsSub;
    // 结构化项目
    private Long structProjectId;
    // 是否全部
    private boolean all;
    // 动态条件ID
    private Long dynaCondId;
    // 维度值类型
    private String valType;

    public String getDimVal() {
        return dimVal;
    }

    public void setDimVal(String dimVal) {
        this.dimVal = dimVal;
    }

    public boolean isContainsSub() {
        return containsSub;
    }

    public void setContainsSub(boolean containsSub) {
        this.containsSub = containsSub;
    }

    public boolean isAdminContainsSub() {
        return adminContainsSub;
    }

    public void setAdminContainsSub(boolean adminContainsSub) {
        this.adminContainsSub = adminContainsSub;
    }

    /**
     * Null until set, so unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getStructProjectId() {
        return structProjectId;
    }

    public void setStructProjectId(Long structProjectId) {
        this.structProjectId = structProjectId;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * Likewise null when no condition id has been set.
     */
    public Long getDynaCondId() {
        return dynaCondId;
    }

    public void setDynaCondId(Long dynaCondId) {
        this.dynaCondId = dynaCondId;
    }

    public String getValType() {
        return valType;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }
}
