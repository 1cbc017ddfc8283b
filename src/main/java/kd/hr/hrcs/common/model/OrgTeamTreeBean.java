/*
 * Describes one node of an organization or team tree. It pairs the node's id and parent id with
 * its number, name, structure numbers, classification, structure project and the project it relies
 * on. It also has flags for leaf status, permission, checked state and whether subordinates or
 * subordinate admin orgs are included. Callers build a node through whichever constructor matches
 * the fields they have, adjust it through setters and attach display labels through the label
 * list. Nothing is computed here: fields not passed to a constructor stay null, and boolean flags
 * start false.
 */
package kd.hr.hrcs.common.model;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.entity.tree.TreeNodeLabel;

/**
 * Mutable bean with no equals or hashCode of its own, so two nodes with the same id are still
 * distinct keys in hash-based collections.
 */
public class OrgTeamTreeBean {
    private Long id;
    private String number;

    private String name;
    private Long parentId;
    private String structNumber;
    private String structLongNumber;
    /**
     * The accessors are isLeaf and setLeaf, so the bean property is leaf, not isLeaf.
     */
    private boolean isLeaf;
    private boolean hasPerm;
    private boolean includesub;
    private boolean includeSubAdminOrg;
    private boolean checked;
    /**
     * Boxed, so it is null unless set, unlike the primitive flags above, which default to false.
     */
    private Long currentClassify;
    private Long structProject;
    private Long structProjectRelyOn;

    /**
     * Starts as an empty list sized for two labels, so getLabelPara never returns null unless
     * setLabelPara is given null.
     */
    private List<TreeNodeLabel> labelPara = Lists.newArrayListWithExpectedSize(2);



    /**
     * Leaves every Long and String null and the label list empty.
     */
    public OrgTeamTreeBean(){}

    public OrgTeamTreeBean(Long id) {
        this.id = id;
    }

    /**
     * Minimal parent-child link; number, name and the structure fields stay null.
     */
    public OrgTeamTreeBean(Long id, Long parentId) {
        this.id = id;
        this.parentId = parentId;
    }

    /**
     * Sets the structure numbers and classification but not parentId, number or name.
     */
    public OrgTeamTreeBean(Long id, String structNumber, String structLongNumber, Long currentClassify) {
        this.id = id;
        this.structNumber = structNumber;
        this.structLongNumber = structLongNumber;
        this.currentClassify = currentClassify;
    }

    public OrgTeamTreeBean(Long id, String number, String name, String structNumber, String structLongNumber,
        Long currentClassify) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.structNumber = structNumber;
        this.structLongNumber = structLongNumber;
        this.currentClassify = currentClassify;
    }

    /**
     * Same as the four-argument structure form plus the structure project and the project it
     * relies on; parentId, number and name stay null.
     */
    public OrgTeamTreeBean(Long id,String structNumber, String structLongNumber,
        Long currentClassify,Long structProject,Long structProjectRelyOn) {
        this.id = id;
        this.structNumber = structNumber;
        this.structLongNumber = structLongNumber;
        this.currentClassify = currentClassify;
        this.structProject = structProject;
        this.structProjectRelyOn = structProjectRelyOn;
    }

    /**
     * Fullest form; only the boolean flags and the label list keep their defaults.
     */
    public OrgTeamTreeBean(Long id, Long parentId, String number, String name, String structNumber,
                           String structLongNumber,
                           Long currentClassify, Long structProject, Long structProjectRelyOn) {
        this.id = id;
        this.parentId = parentId;
        this.number = number;
        this.name = name;
        this.structNumber = structNumber;
        this.structLongNumber = structLongNumber;
        this.currentClassify = currentClassify;
        this.structProject = structProject;
        this.structProjectRelyOn = structProjectRelyOn;
    }

    /**
     * Returns the held list itself, so adding to it changes this node's labels without calling the
     * setter.
     */
    public List<TreeNodeLabel> getLabelPara() {
        return labelPara;
    }

    /**
     * Stores the passed reference as is, so later changes the caller makes to that list show up on
     * this node.
     */
    public void setLabelPara(List<TreeNodeLabel> labelPara) {
        this.labelPara = labelPara;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getStructLongNumber() {
        return structLongNumber;
    }

    public void setStructLongNumber(String structLongNumber) {
        this.structLongNumber = structLongNumber;
    }

    public String getStructNumber() {
        return structNumber;
    }

    public void setStructNumber(String structNumber) {
        this.structNumber = structNumber;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The accessor pair is isHasPerm and setHasPerm, so the property name is hasPerm.
     */
    public boolean isHasPerm() {
        return hasPerm;
    }

    public void setHasPerm(boolean hasPerm) {
        this.hasPerm = hasPerm;
    }

    public boolean isIncludesub() {
        return includesub;
    }

    public void setIncludesub(boolean includesub) {
        this.includesub = includesub;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Long getCurrentClassify() {
        return currentClassify;
    }

    public void setCurrentClassify(Long currentClassify) {
        this.currentClassify = currentClassify;
    }

    public boolean isIncludeSubAdminOrg() {
        return includeSubAdminOrg;
    }

    public void setIncludeSubAdminOrg(boolean includeSubAdminOrg) {
        this.includeSubAdminOrg = includeSubAdminOrg;
    }

    public Long getStructProject() {
        return structProject;
    }

    public void setStructProject(Long structProject) {
        this.structProject = structProject;
    }

    public Long getStructProjectRelyOn() {
        return structProjectRelyOn;
    }

    public void setStructProjectRelyOn(Long structProjectRelyOn) {
        this.structProjectRelyOn = structProjectRelyOn;
    }
}
