/*
 * Carries the state of consuming one dynamic permission message: message and record identity,
 * change results, the scene and assign or cancel data items, the schemes to run, the bill and
 * apply record, rule parameters, and the processing status. It has no logic; every getter hands
 * out the stored reference and every setter replaces it, so collections fetched here are shared
 * with whoever else holds the context. Only the custom change map starts non-null; every other
 * reference stays null and enableValidateTime stays false until set.
 */
package kd.hr.hrcs.common.model.perm.dyna;

import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hrcs.common.constants.HRCSBaseConstants;

public class DynaPermConsumeContext {
    private Long recordId;
    private Long msgId;
    private String msgNumber;
    private String msgName;
    private Long publisherId;
    private String subscriberNumber;
    // 基础变化数据项 结果信息
    private ChgInfoResult chgInfoResult;
    // 基础数据项->变化信息 map集合
    // key: 数据项ID
    // value：该数据项变化结果
    private Map<Long, ChgInfoResult> customChgInfoResultMap = Maps.newHashMapWithExpectedSize(HRCSBaseConstants.INITCAPACITY_HASHMAP);
    // 动态规则执行场景
    private DynaScene scene;
    // 标准数据项配置的分配数据项
    private DynaDs assignDs;
    /**
     * Cancel-side counterpart of assignDs; the two are set independently and nothing here requires
     * either to be present.
     */
    private DynaDs cancelDs;
    // 标准数据项配置的分配数据项
    private DynamicObject assignDyna;
    /**
     * Cancel-side counterpart of assignDyna, held as a raw DynamicObject beside the typed
     * cancelDs.
     */
    private DynamicObject cancelDyna;
    // 数据项人员信息
    List<DynaDsPerson> dsPersonList;

    // 动态规则方案
    private List<DynaScheme> schemeList;
    // 业务单据信息
    private DynamicObject billDyna;
    // 申请记录
    private ApplyRecord applyRecord;
    // 是否校验员工信息历史记录
    private boolean enableValidateTime;
    // 规则参数ID->规则参数
    Map<Long, DynaRuleParam> allRuleParamMap;
    /**
     * Like allRuleParamMap, package-private with no default, so same-package code may read it
     * directly and it is null until its setter runs.
     */
    Map<Long, DynamicObject> allRuleParamDynaMap;

    // 链路traceId
    private String traceId;
    //处理状态
    private String dealStatus;
    //处理结果
    private String dealResult;
    //处理开始时间
    private Date dealStartTime;

    public Long getRecordId() {
        return recordId;
    }
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getMsgNumber() {
        return msgNumber;
    }
    public void setMsgNumber(String msgNumber) {
        this.msgNumber = msgNumber;
    }

    public String getMsgName() {
        return msgName;
    }
    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }

    public Long getPublisherId() {
        return publisherId;
    }
    public void setPublisherId(Long publisherId) {
        this.publisherId = publisherId;
    }

    public Long getMsgId() {
        return msgId;
    }
    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public DynaScene getScene() {
        return scene;
    }
    public void setScene(DynaScene scene) {
        this.scene = scene;
    }

    public DynaDs getAssignDs() {
        return assignDs;
    }
    public void setAssignDs(DynaDs assignDs) {
        this.assignDs = assignDs;
    }

    public String getSubscriberNumber() {
        return subscriberNumber;
    }
    public void setSubscriberNumber(String subscriberNumber) {
        this.subscriberNumber = subscriberNumber;
    }

    public DynaDs getCancelDs() {
        return cancelDs;
    }
    public void setCancelDs(DynaDs cancelDs) {
        this.cancelDs = cancelDs;
    }

    public List<DynaScheme> getSchemeList() {
        return schemeList;
    }
    public void setSchemeList(List<DynaScheme> schemeList) {
        this.schemeList = schemeList;
    }

    public DynamicObject getBillDyna() {
        return billDyna;
    }
    public void setBillDyna(DynamicObject billDyna) {
        this.billDyna = billDyna;
    }

    public ApplyRecord getApplyRecord() {
        return applyRecord;
    }
    public void setApplyRecord(ApplyRecord applyRecord) {
        this.applyRecord = applyRecord;
    }

    /**
     * Defaults to false, so the flag reads as disabled unless a caller sets it.
     */
    public boolean isEnableValidateTime() {
        return enableValidateTime;
    }
    public void setEnableValidateTime(boolean enableValidateTime) {
        this.enableValidateTime = enableValidateTime;
    }

    public ChgInfoResult getChgInfoResult() {
        return chgInfoResult;
    }
    public void setChgInfoResult(ChgInfoResult chgInfoResult) {
        this.chgInfoResult = chgInfoResult;
    }

    public DynamicObject getAssignDyna() {
        return assignDyna;
    }
    public void setAssignDyna(DynamicObject assignDyna) {
        this.assignDyna = assignDyna;
    }

    public DynamicObject getCancelDyna() {
        return cancelDyna;
    }
    public void setCancelDyna(DynamicObject cancelDyna) {
        this.cancelDyna = cancelDyna;
    }

    /**
     * Returns null until set, unlike customChgInfoResultMap, so callers looking up an id must
     * check for that.
     */
    public Map<Long, DynaRuleParam> getAllRuleParamMap() {
        return allRuleParamMap;
    }
    public void setAllRuleParamMap(Map<Long, DynaRuleParam> allRuleParamMap) {
        this.allRuleParamMap = allRuleParamMap;
    }

    public Map<Long, DynamicObject> getAllRuleParamDynaMap() {
        return allRuleParamDynaMap;
    }
    public void setAllRuleParamDynaMap(Map<Long, DynamicObject> allRuleParamDynaMap) {
        this.allRuleParamDynaMap = allRuleParamDynaMap;
    }

    /**
     * Hands out the live list or null; it is never copied.
     */
    public List<DynaDsPerson> getDsPersonList() { return dsPersonList; }
    public void setDsPersonList(List<DynaDsPerson> dsPersonList) {
        this.dsPersonList = dsPersonList;
    }

    public String getTraceId() {
        return traceId;
    }
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public Map<Long, ChgInfoResult> getCustomChgInfoResultMap() {
        return customChgInfoResultMap;
    }
    /**
     * Replaces the presized map outright; entries already put into the old map are no longer
     * reachable from this context.
     */
    public void setCustomChgInfoResultMap(Map<Long, ChgInfoResult> customChgInfoResultMap) {
        this.customChgInfoResultMap = customChgInfoResultMap;
    }

    public String getDealStatus() {
        return dealStatus;
    }
    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealResult() {
        return dealResult;
    }
    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    /**
     * Returns the stored Date itself, so changing it through the returned object changes the
     * context's start time too.
     */
    public Date getDealStartTime() {
        return dealStartTime;
    }
    public void setDealStartTime(Date dealStartTime) {
        this.dealStartTime = dealStartTime;
    }
    /**
     * Sets status and result in one call so they change together; neither value is checked, nulls
     * are stored as given, and dealStartTime is left untouched.
     */
    public void setDealStatusAndResult(String dealStatus,String dealResult){
        this.dealStatus = dealStatus;
        this.dealResult = dealResult;
    }
}
