/*
 * Holds one data-permission dimension entry as a serializable value object. It carries the
 * dimension's number, name and id, its structure project, include-subordinate flags for the
 * dimension and for the admin org, the chosen value and its display name, an all-values flag, a
 * value type and an optional dynamic-condition id. Nothing is computed: values go in through a
 * constructor or the setters and come back unchanged through the getters.
 */
package kd.hr.hrcs.common.constants.perm.log;

import java.io.Serializable;

/**
 * Because the class is Serializable, every field, including the nullable Long dynaCondId, is part
 * of the serialized form.
 */
public class DimLogModel implements Serializable {
    /**
     * Returns null when the entry was built with the no-argument or eight-argument constructor and
     * never given a dynamic condition.
     */
    public Long getDynaCondId() {
        return dynaCondId;
    }

    public void setDynaCondId(Long dynaCondId) {
        this.dynaCondId = dynaCondId;
    }

    /**
     * Pinned so that the serialized form keeps the same identity across recompiles; changing
     * fields alters what streams contain, not this id.
     */
    private static final long serialVersionUID = 1124738541871147677L;
    /*** 维度编码 */

    private String dimNumber;
    /** 维度名称*/

    private String dimName;
    /** 维度id*/

    private long dimId;
    /** 结构化维度预置 ，根据维度编码找到属于团队或者组织结构*/

    private long structProject;
    /**
     * 结构化维度预置名称 ，即部门或者团队
     */
    private String structProjectName;
    /***  包含下级*/

    private boolean containsSub;
    /**管理组织是否包含下级*/

    private boolean adminContainsSub;
    /**** 维度实例对象*/
    private String dimVal;

    /**
     * 维度实例对象名称
     */
    private String dimValName;

    /**是否包含全部*/
    private boolean all;

    /** 维度为动态对象时需关联动态对象缓存*/

    private Long dynaCondId;

    /**
     * Type tag for dimVal that is stored and returned unchanged; it stays null after the
     * eight-argument constructor.
     */
    private String valType;

    public String getValType() {
        return valType;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    /**
     * Leaves strings and dynaCondId null, dimId and structProject 0 and all flags false, so
     * setters must fill whatever a caller needs.
     */
    public DimLogModel() {
        super();
    }

    /**
     * Sets every field except dimValName, which stays null until setDimValName is called.
     */
    public DimLogModel(String dimNumber, String dimName, long dimId, long structProject, String structProjectName,
                       boolean containsSub, boolean adminContainsSub, String dimVal, boolean all,String valType,Long dynaCondId) {
        super();
        this.dimNumber = dimNumber;
        this.dimName = dimName;
        this.dimId = dimId;
        this.structProject = structProject;
        this.structProjectName = structProjectName;
        this.containsSub = containsSub;
        this.adminContainsSub = adminContainsSub;
        this.dimVal = dimVal;
        this.all = all;
        this.valType = valType;
        this.dynaCondId = dynaCondId;
    }

    /**
     * Shorter form: all stays false, and valType, dynaCondId and dimValName stay null.
     */
    public DimLogModel(String dimNumber, String dimName, long dimId, long structProject, String structProjectName,
                       boolean containsSub, boolean adminContainsSub, String dimVal) {
        super();
        this.dimNumber = dimNumber;
        this.dimName = dimName;
        this.dimId = dimId;
        this.structProject = structProject;
        this.structProjectName = structProjectName;
        this.containsSub = containsSub;
        this.adminContainsSub = adminContainsSub;
        this.dimVal = dimVal;
    }

    public String getDimValName() {
        return dimValName;
    }

    public void setDimValName(String dimValName) {
        this.dimValName = dimValName;
    }
    public String getDimNumber() {
        return dimNumber;
    }
    public void setDimNumber(String dimNumber) {
        this.dimNumber = dimNumber;
    }
    public String getDimName() {
        return dimName;
    }
    public void setDimName(String dimName) {
        this.dimName = dimName;
    }
    public long getDimId() {
        return dimId;
    }
    public void setDimId(long dimId) {
        this.dimId = dimId;
    }
    public long getStructProject() {
        return structProject;
    }
    public void setStructProject(long structProject) {
        this.structProject = structProject;
    }
    public String getStructProjectName() {
        return structProjectName;
    }
    public void setStructProjectName(String structProjectName) {
        this.structProjectName = structProjectName;
    }
    /**
     * Uses the get prefix rather than is for a boolean, so callers see getContainsSub, not
     * isContainsSub.
     */
    public boolean getContainsSub() {
        return containsSub;
    }
    public void setContainsSub(boolean containsSub) {
        this.containsSub = containsSub;
    }
    public boolean getAdminContainsSub() {
        return adminContainsSub;
    }
    public void setAdminContainsSub(boolean adminContainsSub) {
        this.adminContainsSub = adminContainsSub;
    }

    public String getDimVal() {
        return dimVal;
    }
    public void setDimVal(String dimVal) {
        this.dimVal = dimVal;
    }
    /**
     * True only when set through the eleven-argument constructor or setAll; the other constructors
     * leave it false.
     */
    public boolean getAll() {
        return all;
    }
    public void setAll(boolean all) {
        this.all = all;
    }

}
