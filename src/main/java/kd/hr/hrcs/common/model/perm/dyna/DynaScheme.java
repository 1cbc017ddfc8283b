/*
 * Holds one dynamic rule scheme together with the working data built while applying it, split into
 * an assign side and a cancel side. Configuration fields describe the scheme, its scene, retention
 * days and roles. The assign-side fields carry candidate, matched and handled persons, permission
 * files to assign, match parameters and results, and relation rows to update or add. The
 * cancel-side fields carry persons, user ids to skip, relations to revoke and their own match
 * data. The clearing of one side when the other runs, described in the field comments, is left to
 * callers; this class only stores and returns references.
 */
package kd.hr.hrcs.common.model.perm.dyna;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.extpoint.permission.dyna.RuleMatchResponseBO;
import kd.hr.hbp.common.model.perm.UserRoleAssignParam;
import kd.hr.hrcs.common.model.perm.PersonInfo;
import kd.hr.hrcs.common.model.perm.SceneRoleInfo;
import kd.hr.hrcs.common.model.perm.UserRoleRelat;

public class DynaScheme {
    private Long id;
    // 动态规则方案方案ID
    private Long boid;
    //规则方案编码
    private String number;
    //规则方案名称
    private String name;
    //授权操作
    private String authAction;
    //规则方案过滤条件
    private String condition;
    //规则方案所属权限业务场景id
    private Long sceneId;
    //业务数据项执行动作为分配时的目标数据项ID
    private Long assignPersonItemId;
    //需分配权限的人员信息, 初始加载时或取消数据项置空
    private List<PersonInfo> assignPersonInfos;
    //规则参数的人员信息范围与数据项的人员信息范围取交集后的人员信息集合
    private List<PersonInfo> matchedAssignPersonInfos;
    //需分配的权限文件
    private List<PermFile> needAssignPermFiles = Lists.newArrayList();
    // 保存需要更新的关联关系信息
    private List<DynamicObject> needUpdateRelatDynas = Lists.newArrayListWithExpectedSize(16);
    // 保存需要新增的关联关系参数
    private List<UserRoleAssignParam> needAddRelatParams = Lists.newArrayListWithExpectedSize(16);
    //需分配的权限文件本次匹配的规则参数, 初始加载时或取消数据项置空
    private Map<Long,List<Map<String,Object>>> assignMatchRuleParamVal;
    //需分配的权限文件本次匹配的规则结果, 初始加载时或取消数据项置空
    private Map<Long,Map<Long,RuleMatchResponseBO>> assignMatchRuleResult;
    //分配时本次可处理人员, 初始加载时或取消数据项置空
    private List<PersonInfo> assignDealedPersonInfos;
    //业务数据项执行动作为取消时的目标数据项ID
    private Long cancelPersonItemId;
    //取消时的人员信息, 初始加载时或分配数据项置空
    private List<PersonInfo> cancelPersonInfos;
    //取消时的无需匹配规则的人员ID集合, 初始加载时或分配数据项置空
    private Set<Long> noMatchedUserIds;
    //需撤销的目标用户与角色关系, 初始加载时或分配数据项置空
    private Set<UserRoleRelat> needCancelRelats = Sets.newHashSet();
    //需取消的目标用户与角色关系的权限文件本次匹配的规则参数, 初始加载时或分配数据项置空
    private Map<Long,List<Map<String,Object>>> cancelMatchRuleParamVal;
    //需取消的目标用户与角色关系的权限文件本次匹配的规则结果,  初始加载时或分配数据项置空
    private Map<Long,Map<Long,RuleMatchResponseBO>> cancelMatchRuleResult;
    //取消时本次可处理人员, 初始加载时或分配数据项置空
    private List<PersonInfo> cancelDealedPersonInfos;
    //参数结果
    List<RuleParamCalResult> ruleParamCalResults = Lists.newArrayListWithExpectedSize(16);
    //保留天数
    private int assignDays;
    //包含手动分配
    private boolean containManualAssign;
    // 需要分配的角色信息
    private List<SceneRoleInfo> roleList;

    /**
     * Leaves fields at their initializers: the permission file, update, add, cancel-relation and
     * parameter-result collections start empty, every other reference is null, assignDays is 0 and
     * containManualAssign is false.
     */
    public DynaScheme() {
    }

    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getAuthAction() {
        return authAction;
    }
    public void setAuthAction(String authAction) {
        this.authAction = authAction;
    }
    public String getCondition() {
        return condition;
    }
    public void setCondition(String condition) {
        this.condition = condition;
    }
    /**
     * Plain int, so an unset scheme reads as 0 days rather than null; no range check is applied.
     */
    public int getAssignDays() { return assignDays; }
    public void setAssignDays(int assignDays) { this.assignDays = assignDays; }
    public boolean isContainManualAssign() { return containManualAssign; }
    public void setContainManualAssign(boolean containManualAssign) { this.containManualAssign = containManualAssign; }
    /**
     * Returns the stored list or null, since roleList has no initializer.
     */
    public List<SceneRoleInfo> getRoleList() { return roleList; }
    public void setRoleList(List<SceneRoleInfo> roleList) { this.roleList = roleList; }
    public Long getSceneId() {
        return sceneId;
    }
    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }
    public Long getAssignPersonItemId() {
        return assignPersonItemId;
    }
    public void setAssignPersonItemId(Long assignPersonItemId) {
        this.assignPersonItemId = assignPersonItemId;
    }
    public Long getCancelPersonItemId() {
        return cancelPersonItemId;
    }
    public void setCancelPersonItemId(Long cancelPersonItemId) {
        this.cancelPersonItemId = cancelPersonItemId;
    }
    /**
     * Returns the live HashSet, so adds by callers go straight into the scheme; duplicates
     * collapse according to UserRoleRelat's equals and hashCode.
     */
    public Set<UserRoleRelat> getNeedCancelRelats() {
        return needCancelRelats;
    }
    /**
     * Replacing the set drops the eager empty instance; after a null is passed, every later getter
     * caller must handle the null.
     */
    public void setNeedCancelRelats(Set<UserRoleRelat> needCancelRelats) {
        this.needCancelRelats = needCancelRelats;
    }
    /**
     * Starts as an empty ArrayList, so callers can add permission files without creating the list.
     */
    public List<PermFile> getNeedAssignPermFiles() {
        return needAssignPermFiles;
    }

    public void setNeedAssignPermFiles(List<PermFile> needAssignPermFiles) {
        this.needAssignPermFiles = needAssignPermFiles;
    }
    public List<PersonInfo> getAssignPersonInfos() {
        return assignPersonInfos;
    }
    public void setAssignPersonInfos(List<PersonInfo> assignPersonInfos) {
        this.assignPersonInfos = assignPersonInfos;
    }
    public List<PersonInfo> getMatchedAssignPersonInfos() {
        return matchedAssignPersonInfos;
    }
    public void setMatchedAssignPersonInfos(
            List<PersonInfo> matchedAssignPersonInfos) {
        this.matchedAssignPersonInfos = matchedAssignPersonInfos;
    }
    /**
     * Null until set, unlike needCancelRelats which starts empty, so membership tests need a null
     * check.
     */
    public Set<Long> getNoMatchedUserIds() {
        return noMatchedUserIds;
    }
    public void setNoMatchedUserIds(Set<Long> noMatchedUserIds) {
        this.noMatchedUserIds = noMatchedUserIds;
    }
    public List<PersonInfo> getCancelPersonInfos() {
        return cancelPersonInfos;
    }
    public void setCancelPersonInfos(List<PersonInfo> cancelPersonInfos) {
        this.cancelPersonInfos = cancelPersonInfos;
    }
    /**
     * Outer key is a Long id and each value is a list of String-keyed maps; the map is null until
     * set and stored by reference.
     */
    public Map<Long,List<Map<String,Object>>> getAssignMatchRuleParamVal() {
        return assignMatchRuleParamVal;
    }
    public void setAssignMatchRuleParamVal(Map<Long,List<Map<String,Object>>> assignMatchRuleParamVal) {
        this.assignMatchRuleParamVal = assignMatchRuleParamVal;
    }
    /**
     * Two-level lookup, Long to Long to RuleMatchResponseBO; both levels must be checked for null
     * since nothing here creates them.
     */
    public Map<Long,Map<Long,RuleMatchResponseBO>> getAssignMatchRuleResult() {
        return assignMatchRuleResult;
    }
    public void setAssignMatchRuleResult(Map<Long,Map<Long,RuleMatchResponseBO>> assignMatchRuleResult) {
        this.assignMatchRuleResult = assignMatchRuleResult;
    }
    /**
     * Cancel-side twin of assignMatchRuleParamVal with the same shape and the same null default.
     */
    public Map<Long,List<Map<String,Object>>> getCancelMatchRuleParamVal() {
        return cancelMatchRuleParamVal;
    }
    public void setCancelMatchRuleParamVal(Map<Long,List<Map<String,Object>>> cancelMatchRuleParamVal) {
        this.cancelMatchRuleParamVal = cancelMatchRuleParamVal;
    }
    public Map<Long,Map<Long,RuleMatchResponseBO>> getCancelMatchRuleResult() {
        return cancelMatchRuleResult;
    }
    public void setCancelMatchRuleResult(Map<Long,Map<Long,RuleMatchResponseBO>> cancelMatchRuleResult) {
        this.cancelMatchRuleResult = cancelMatchRuleResult;
    }
    /**
     * Null until set; holds whichever list the caller passes, with no copy or filtering here.
     */
    public List<PersonInfo> getAssignDealedPersonInfos() {
        return assignDealedPersonInfos;
    }
    public void setAssignDealedPersonInfos(List<PersonInfo> assignDealedPersonInfos) {
        this.assignDealedPersonInfos = assignDealedPersonInfos;
    }
    public List<PersonInfo> getCancelDealedPersonInfos() {
        return cancelDealedPersonInfos;
    }
    public void setCancelDealedPersonInfos(List<PersonInfo> cancelDealedPersonInfos) {
        this.cancelDealedPersonInfos = cancelDealedPersonInfos;
    }
    /**
     * The field is package-private, so same-package code can reach the eager empty list without
     * this getter.
     */
    public List<RuleParamCalResult> getRuleParamCalResults() { return ruleParamCalResults; }
    public void setRuleParamCalResults(List<RuleParamCalResult> ruleParamCalResults) {
        this.ruleParamCalResults = ruleParamCalResults;
    }

    /**
     * Starts as an empty list presized for 16, so callers append DynamicObjects through the
     * getter.
     */
    public List<DynamicObject> getNeedUpdateRelatDynas() {
        return needUpdateRelatDynas;
    }
    public void setNeedUpdateRelatDynas(List<DynamicObject> needUpdateRelatDynas) {
        this.needUpdateRelatDynas = needUpdateRelatDynas;
    }

    /**
     * Same eager empty list as needUpdateRelatDynas, here holding UserRoleAssignParam entries to
     * add.
     */
    public List<UserRoleAssignParam> getNeedAddRelatParams() {
        return needAddRelatParams;
    }
    public void setNeedAddRelatParams(List<UserRoleAssignParam> needAddRelatParams) {
        this.needAddRelatParams = needAddRelatParams;
    }

    /**
     * Stored separately from id; nothing here links the two values.
     */
    public Long getBoid() {
        return boid;
    }
    public void setBoid(Long boid) {
        this.boid = boid;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order; collections print through their own
        // toString, so the text grows with the person lists and maps. String fields are wrapped in
        // single quotes and null prints as 'null', so number "S1" appears as number='S1' and an
        // unset name as name='null'.
        return "DynaScheme{" +
                "id=" + id +
                ", boid=" + boid +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", authAction='" + authAction + '\'' +
                ", condition='" + condition + '\'' +
                ", sceneId=" + sceneId +
                ", assignPersonItemId=" + assignPersonItemId +
                ", assignPersonInfos=" + assignPersonInfos +
                ", matchedAssignPersonInfos=" + matchedAssignPersonInfos +
                ", needAssignPermFiles=" + needAssignPermFiles +
                ", needUpdateRelatDynas=" + needUpdateRelatDynas +
                ", needAddRelatParams=" + needAddRelatParams +
                ", assignMatchRuleParamVal=" + assignMatchRuleParamVal +
                ", assignMatchRuleResult=" + assignMatchRuleResult +
                ", assignDealedPersonInfos=" + assignDealedPersonInfos +
                ", cancelPersonItemId=" + cancelPersonItemId +
                ", cancelPersonInfos=" + cancelPersonInfos +
                ", noMatchedUserIds=" + noMatchedUserIds +
                ", needCancelRelats=" + needCancelRelats +
                ", cancelMatchRuleParamVal=" + cancelMatchRuleParamVal +
                ", cancelMatchRuleResult=" + cancelMatchRuleResult +
                ", cancelDealedPersonInfos=" + cancelDealedPersonInfos +
                ", ruleParamCalResults=" + ruleParamCalResults +
                ", assignDays=" + assignDays +
                ", containManualAssign=" + containManualAssign +
                ", roleList=" + roleList +
                '}';
    }
}
