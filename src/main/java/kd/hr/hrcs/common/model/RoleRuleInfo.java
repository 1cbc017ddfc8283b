/*
 * Carries one role rule's data-permission settings. These are the role, entity and property key it
 * applies to, the dimension it uses and how that dimension is shown, and the role's org function.
 * They also include the structure project and structure root maps, the authority range and a full
 * property key. Two constructors fill the identifying core, and everything else is set through
 * setters. toString gives a readable dump, and clone makes a shallow copy whose lists and maps are
 * shared with the original.
 */
package kd.hr.hrcs.common.model;

import java.util.List;
import java.util.Map;

/**
 * Implements Cloneable so that the inherited Object.clone copies the fields instead of throwing.
 */
public class RoleRuleInfo implements Cloneable{
    private String roleId;
    private String entityNum;
    private String propkey;
    private Long dimensionId;
    private String dimensionNumber;
    /**
     * Boxed Boolean left null by the no-argument and four-argument constructors, so unboxing it
     * without a null check throws NullPointerException.
     */
    private Boolean checkDimension;
    /**
     * Primitive, so it is false unless setHisModel is called; the accessors isHisModel and
     * setHisModel make the property hisModel.
     */
    private boolean isHisModel;
    private String dimEntityNumber;
    private String dimensionType;
    /** 维度展示类型 */
    private String dimensionShowType;
    /** 角色功能 */
    private Long orgFuncId;
    /** 角色规则引用到的交叉超职案例 */
    @Deprecated
    private List<Long> crossot;
    /** 1 结构项目 2 规则引用到的直接的结构项目，3 规则引用到的间接的结构项目 */
    private Map<Long, Long> structProjectMap;

    /**
     *  结构id，结构顶层 map
      */
    private Map<Long,Long> structRootMap;
    /** 该条角色规则的数据权限范围。*/
    private String authRange;
    /**
     * Set independently of propkey; nothing here derives one from the other.
     */
    private String propFullKey;
    public RoleRuleInfo() {
    }

    /**
     * Sets only the role, entity, dimension id and property key; dimensionNumber and
     * checkDimension stay null.
     */
    public RoleRuleInfo(String roleId, String entityNum, Long dimensionId, String propkey) {
        this.roleId = roleId;
        this.entityNum = entityNum;
        this.dimensionId = dimensionId;
        this.propkey = propkey;
    }

    public RoleRuleInfo(String roleId, String entityNum, Long dimensionId, String dimensionNumber, String propkey,
        Boolean checkDimension) {
        this.roleId = roleId;
        this.entityNum = entityNum;
        this.dimensionId = dimensionId;
        this.dimensionNumber = dimensionNumber;
        this.propkey = propkey;
        this.checkDimension = checkDimension;
    }

    public String getPropkey() {
        return propkey;
    }

    public void setPropkey(String propkey) {
        this.propkey = propkey;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getEntityNum() {
        return entityNum;
    }

    public void setEntityNum(String entityNum) {
        this.entityNum = entityNum;
    }

    public Long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
    }

    public String getDimensionNumber() {
        return dimensionNumber;
    }

    public void setDimensionNumber(String dimensionNumber) {
        this.dimensionNumber = dimensionNumber;
    }

    public Boolean getCheckDimension() {
        return checkDimension;
    }

    public void setCheckDimension(Boolean checkDimension) {
        this.checkDimension = checkDimension;
    }

    public boolean isHisModel() {
        return isHisModel;
    }

    public void setHisModel(boolean hisModel) {
        isHisModel = hisModel;
    }

    public String getDimEntityNumber() {
        return dimEntityNumber;
    }

    public void setDimEntityNumber(String dimEntityNumber) {
        this.dimEntityNumber = dimEntityNumber;
    }

    public String getDimensionType() {
        return dimensionType;
    }

    public void setDimensionType(String dimensionType) {
        this.dimensionType = dimensionType;
    }

    public Long getOrgFuncId() {
        return orgFuncId;
    }

    public void setOrgFuncId(Long orgFuncId) {
        this.orgFuncId = orgFuncId;
    }

    /**
     * Returns the list as stored, which is null unless setCrossot was called.
     */
    @Deprecated
    public List<Long> getCrossot() {
        return crossot;
    }

    @Deprecated
    public void setCrossot(List<Long> crossot) {
        this.crossot = crossot;
    }

    /**
     * Returns the held map itself, not a copy, so a caller's changes alter this rule and, after
     * clone, the clone as well.
     */
    public Map<Long, Long> getStructProjectMap() {
        return structProjectMap;
    }

    public void setStructProjectMap(Map<Long, Long> structProjectMap) {
        this.structProjectMap = structProjectMap;
    }

    /**
     * No default is set, so this is null until setAuthRange is called.
     */
    public String getAuthRange() {
        return authRange;
    }
    public String getPropFullKey() {
        return propFullKey;
    }

    public void setPropFullKey(String propFullKey) {
        this.propFullKey = propFullKey;
    }

    public void setAuthRange(String authRange) {
        this.authRange = authRange;
    }

    public String getDimensionShowType() {
        return dimensionShowType;
    }

    public void setDimensionShowType(String dimensionShowType) {
        this.dimensionShowType = dimensionShowType;
    }

    /**
     * Shares the same reference in and out as structProjectMap does.
     */
    public Map<Long, Long> getStructRootMap() {
        return structRootMap;
    }

    public void setStructRootMap(Map<Long, Long> structRootMap) {
        this.structRootMap = structRootMap;
    }

    @Override
    public String toString() {
        // The text covers the identity, dimension and structure fields but not authRange,
        // propFullKey or crossot, so two rules that differ only there print alike.
        return "RoleRuleInfo{" +
                "roleId='" + roleId + '\'' +
                ", entityNum='" + entityNum + '\'' +
                ", propkey='" + propkey + '\'' +
                ", dimensionId=" + dimensionId +
                ", dimensionNumber='" + dimensionNumber + '\'' +
                ", dimensionType='" + dimensionType + '\'' +
                ", dimensionShowType='" + dimensionShowType + '\'' +
                ", checkDimension=" + checkDimension +
                ", isHisModel=" + isHisModel +
                ", dimEntityNumber='" + dimEntityNumber + '\'' +
                ", dimensionType='" + dimensionType + '\'' +
                ", orgFuncId='" + orgFuncId + '\'' +
                ", structProjectMap='" + structProjectMap + '\'' +
                ", structRootMap='" + structRootMap + '\'' +
                '}';
    }
    @Override
    public Object clone() {
        // Object.clone makes a shallow copy: strings and boxed numbers are immutable, but crossot,
        // structProjectMap and structRootMap are the same objects in both copies, so give a copy
        // new collections before changing either one.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable; the catch only satisfies the
            // checked exception and would surface as an error if that interface were dropped.
            throw new InternalError("Can't clone CloneInstance", e);
        }
    }
}
