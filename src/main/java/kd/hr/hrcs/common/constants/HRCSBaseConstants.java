/*
 * Gathers the string keys, entity numbers, control and toolbar identifiers, system parameter
 * names, lock keys and numeric settings that the HR permission code shares, so callers refer to
 * one name instead of repeating literals. Every member is an interface field, so each is
 * implicitly public, static and final. A class can read them by qualified name or inherit them by
 * implementing the interface. The String and primitive fields are compile-time constants, which
 * Java copies into every class that reads them, so a changed value only reaches a caller after
 * that caller is recompiled. Several names hold the same string, so the value, not the name,
 * decides what matches.
 */
package kd.hr.hrcs.common.constants;

/**
 * HRCS 基础常量类
 *
 */
public interface HRCSBaseConstants {
    /**
     * 应用id
     */
    public static final String APPID_HRCS = "hrcs";
    /**
     * 业务模块
     */
    public static final String MODULE_ID_HRCS_BUSINESS = "hrmp-hrcs-business";
    /**
     * 公共模块
     */
    public static final String MODULE_ID_HRCS_COMMON = "hrmp-hrcs-common";
    /**
     * 界面插件模块
     */
    public static final String MODULE_ID_HRCS_FORMPLUGIN = "hrmp-hrcs-formplugin";
    /**
     * 微服务模块
     */
    public static final String MODULE_ID_HRCS_MSERVICE = "hrmp-hrcs-mservice";
    /**
     * 微服务 API 模块
     */
    public static final String MODULE_ID_HRCS_MSERVICE_API = "hrmp-hrcs-mservice-api";
    /**
     * 操作插件模块
     */
    public static final String MODULE_ID_HRCS_OPPLUGIN = "hrmp-hrcs-opplugin";
    /**
     * 服务助手模块
     */
    public static final String MODULE_ID_HRCS_SERVICEHELPER = "hrmp-hrcs-servicehelper";
    /**
     * These values are plain literals matched exactly, and String comparison is case-sensitive.
     * CLOUD_ID is camel case while USERROLEID is all lower case, so "cloudId" and "cloudid" would
     * not match each other.
     */
    public static final String CLOUD_ID = "cloudId";
    public static final String APP = "app";
    public static final String USERROLEID = "userroleid";
    /**
     * DATERANGEFIELD_STARTDATE and DATERANGEFIELD_ENDDATE are DATARANGE with "_startdate" and
     * "_enddate" appended. VALID_STARTDATE and VALID_ENDDATE hold the very same two strings, so
     * changing one of these four values alone splits keys that currently match.
     */
    public static final String DATERANGEFIELD_STARTDATE = "daterangefield_startdate";
    public static final String DATERANGEFIELD_ENDDATE = "daterangefield_enddate";
    public static final String FIELD_PERM_CACHE = "fieldPermCache";
    public static final String PERM_FILE = "permfile";
    public static final String MEMBER_LIST = "memberList";
    public static final String INCLUDESUBHRBU = "includesubhrbu";
    public static final String HRBU_LIST = "hrbuList";

    public static final String PROPERTY = "property";

    /**
     * EMPGRPENTRYENTITY holds the same string as EMPGRP_ENTRYENTITY, so the two names are
     * interchangeable at run time until one value is edited on its own.
     */
    public static final String EMPGRPENTRYENTITY = "empgrpentryentity";
    public static final String EMPGRP_LIST = "empgrpList";
    public static final String FIELD_LIST = "fieldList";

    /**
     * EXCLUDESUBORG and INCLUDESUBORG are separate keys that differ only in their first two
     * letters. INCLUDESUBORG holds the same string as PROPERTY_INCLUDESUBORG.
     */
    public static final String EXCLUDESUBORG = "excludesuborg";
    public static final String INCLUDESUBORG = "includesuborg";
    /**
     * ORGENTRYENTITY holds the same string as ENTRYENTITY_ORG. ENTRYENTITY_ORGTEAM is a different
     * key, with "team" inside the value.
     */
    public static final String ORGENTRYENTITY = "orgentryentity";
    public static final String ORG_LIST = "orgList";
    /**
     * Lookups match the value "orgteamList", whatever the spelling of this constant's name.
     */
    public static final String ORGTTEAM_LIST = "orgteamList";
    /**
     * EMPGRP holds the same string as FIELD_EMPGRP, which is also the first part of the dotted
     * EMPGRP_ID.
     */
    public static final String EMPGRP = "empgrp";
    public static final String DATARULE_CACHE = "dataRuleCache";
    /**
     * The value is "valid_data_arrange", unrelated to the daterangefield_* keys. A lookup through
     * VALID_DATE therefore never hits those date-range keys.
     */
    public static final String VALID_DATE = "valid_data_arrange";
    public static final String USER = "user";
    public static final String ADMIN_GROUP = "admingroup";
    public static final String AUTH_SCHEME = "scheme";
    public static final String FLEXADDUSER = "flexadduser";
    public static final String HEADIMAGE = "headimage";
    public static final String FLEXSELECTEDSTAFF = "flexselectedstaff";
    public static final String BUSINESS_LIST = "businessList";
    public static final String IS_MULTI_SELECT = "isMultiSelect";
    public static final String FLEXSYNC = "flexsync";
    public static final String OPTION = "option";
    /**
     * Unlike the surrounding keys, this is a slash-separated image path that starts at the root,
     * not a form or field key.
     */
    public static final String ICON_ADD = "/icons/pc/other/add_32_32.png";
    public static final String PERM_USERROLE = "perm_userrole";
    public static final String PANEL_FLEXPANELCUSTOMDATA = "flexpanelcustomdata";

    public static final String OPTION_NEWMEMBER = "newmember";
    public static final String OPTION_VIEWDETAIL = "viewdetail";
    public static final String OPTION_SETTING = "setting";
    public static final String KEY_PERMFILE_MAP = "permfileMap";
    public static final String FIELD_EMPGRP = "empgrp";
    public static final String EMPGRP_ENTRYENTITY = "empgrpentryentity";
    /**
     * Entity numbers keep their application prefix ("haos_", "bos_", "hrcs_") as part of the
     * value, so the full string, prefix included, is what must match.
     */
    public static final String ENTITY_ADMINORG = "haos_adminorghr";
    public static final String ENTITY_ORGTEAM = "haos_adminorgteam";
    public static final String ENTITY_BOS_ORG = "bos_org";
    /**
     * ENTITY_USERPERMFILE holds the same string as HRCS_USERPERMFILE.
     */
    public static final String ENTITY_USERPERMFILE = "hrcs_userpermfile";
    public static final String SELECTOR_ID = "selector";
    public static final String PROPERTY_INCLUDESUBORG = "includesuborg";
    public static final String PAGE_HBSS_EMPGROUP = "hbss_empgroup";
    public static final String ENTRYENTITY_ORG = "orgentryentity";
    public static final String ENTRYENTITY_ORGTEAM = "orgteamentryentity";
    public static final String ENTRYENTITY_ORGTEAM_INCLUDESUB = "includesubteam";
    public static final String DATARANGE = "daterangefield";
    public static final String PROPERTY_HRBU = "hrbu";
    /**
     * Toolbar item keys all start with "bar_". BAR_DEL_ORGTEAM holds "bar_delteam", which pairs
     * with BAR_ADD_TEAM's "bar_addteam", so a control is found by that value and not by the
     * constant's name.
     */
    public static final String BAR_SAVE = "bar_save";
    public static final String BAR_MODIFY = "bar_modify";
    public static final String BAR_ADD_HRBU = "bar_addhrbu";
    public static final String BAR_DEL_HRBU = "bar_delhrbu";
    public static final String BAR_ADD_ORG = "bar_addorg";
    public static final String BAR_ADD_TEAM = "bar_addteam";
    public static final String BAR_DEL_ORG = "bar_delorg";
    public static final String BAR_ADD_EMPGRP = "bar_addempgrp";
    public static final String BAR_DEL_EMPGRP = "bar_delempgrp";
    public static final String BAR_DEL_ORGTEAM = "bar_delteam";
    public static final String EMPTY_STR = "";
    /**
     * The toolbar container keys share the "tb_" prefix, which keeps them apart from the "bar_"
     * item keys above.
     */
    public static final String TB_MAIN = "tb_main";
    public static final String TB_HRBU = "tb_hrbu";
    public static final String TB_ORG = "tb_org";
    public static final String TB_TEAM = "tb_team";
    public static final String TB_EMPGRP = "tb_empgrp";
    /**
     * FILTER holds the camel-case string "qFilter". Any lookup must use exactly that casing.
     */
    public static final String FILTER = "qFilter";
    public static final String HRCS_USERROLE = "hrcs_userrole";
    public static final String HRCS_ROLEBU = "hrcs_rolebu";
    public static final String USERROLEPF = "userrolepf";
    public static final String USERROLEREALT = "userrolerealt";
    public static final String MAIN_ENTITY_TYPE = "perm_ctrltype";
    /**
     * PROP_BIZOBJID holds the single-word "bizobjectid", without separators.
     */
    public static final String PROP_BIZOBJID = "bizobjectid";

    public static final String CUSTOMENABLE = "customenable";
    public static final String HRBULIST = "hrbulist";
    public static final String ENTITYNUM = "entitynum";

    public static final String FIELD_CONTAINS_SUB = "containssub";
    public static final String FIELD_CONTAINS_SUB_ADMIN_ORG = "admincontainssub";
    public static final String INCLUDE_SUB = "includeSub";
    public static final String FIELD_STRUCT_LONG_NUMBER = "structlongnumber";
    public static final String PROPENTNUM = "propentnum";
    public static final String FROLEID = "froleid";
    public static final String FRULE = "frule";
    public static final String HRCS_USERDATARULE = "hrcs_userdatarule";
    public static final String USERROLERELATE = "userrolerelate";
    public static final String HRCS_USERDATARULEENTRY = "hrcs_userdataruleentry";
    public static final String HRCS_USERBDRULEENTRY = "hrcs_userbdruleentry";
    public static final String USERDATARULE = "userdatarule";
    public static final String HRCS_USERFIELD = "hrcs_userfield";
    public static final String DEL_DATARULE = "del_datarule";
    /**
     * ORG_ID, ORG_NAME and EMPGRP_ID are two-part names joined by a dot, unlike the single-word
     * keys above. The dot is part of the string and must be kept.
     */
    public static final String ORG_ID = "org.id";
    public static final String ORG_NAME = "org.name";
    public static final String EMPGRP_ID = "empgrp.id";
    public static final String ROLEORG = "roleorg";
    public static final String HRBUCAFUNC = "hrbucafunc";
    /**
     * HR_HBSS ends with a dot. Appending a name to it therefore yields a dotted string with no
     * extra separator, for example HR_HBSS + "x" gives "hr.hbss.x".
     */
    public static final String HR_HBSS = "hr.hbss.";
    public static final String HRBUCA = "hrbuca";

    public static final String BUSINESS = "business";
    public static final String FILLDATAMARK = "filldatamark";
    /**
     * ENTITY_USERASSIGNROLE4EDIT differs from ENTITY_USERASSIGNROLE only by its "4edit" suffix, so
     * the two name separate entities.
     */
    public static final String ENTITY_USERASSIGNROLE4EDIT = "hrcs_userassignrole4edit";
    public static final String BAR_ADD = "baradd";
    public static final String KEY_ROLE_MAP = "roleMap";
    public static final String OPTION_NEWROLE = "newrole";
    public static final String ENTITY_ROLE = "perm_role";
    public static final String ENTITY_ROLEPERM = "perm_roleperm";
    public static final String ENTRYENTITY_HRBU = "hrbuentryentity";
    public static final String ENTITY_ROLELIST = "hrcs_rolelist";

    public static final String ENTITY_PERMFILELIST = "hrcs_permfilelist";
    public static final String ENTITY_DYNA_SCHEME = "hrcs_dynascheme";
    public static final String ENTITY_DYNA_SCHEME_RANGE = "hrcs_dynaschemerange";
    public static final String ENTITY_DYNA_SCHEME_ORG = "hrcs_dynaschemeorg";
    public static final String ENTITY_DYNA_SCHEME_DIM_GRP = "hrcs_dynaschemedimgrp";
    public static final String ENTITY_DYNA_SCHEME_EX_DIM_GRP = "hrcs_dynaschemeexdimgrp";
    public static final String ENTITY_DYNA_SCHEME_DATA_RULE = "hrcs_dynaschemedatarule";
    public static final String ENTITY_DYNA_SCHEME_FIELD = "hrcs_dynaschemefield";

    public static final String ROLE = "role";
    public static final String REFRESH_ENABLE = "refreshenable";
    public static final String HRCS_USERROLERELAT = "hrcs_userrolerelat";
    /**
     * Both entry keys end with the digit "1" ("entryentity_datarule1", "entryentity_bddatarule1").
     * A match must include that digit.
     */
    public static final String ENTRYENTITY_DATARULE = "entryentity_datarule1";
    public static final String ENTRYENTITY_BDDATARULE = "entryentity_bddatarule1";
    public static final String NEWENTRY_BDDATARULE = "newentry_bddatarule";
    public static final String DELETE_DATA_RULE_ENTRY = "deleteentry_datarule";
    public static final String DELETEENTRY_BDDATARULE = "deleteentry_bddatarule";
    public static final String ADD_DATARULE = "add_datarule";
    public static final String BATCH_SETTING = "batchsetting";
    public static final String BUCAFUNC = "bucafunc";
    public static final String FIELDPERMBAR = "fieldpermbar";
    /**
     * VALID_STARTDATE and VALID_ENDDATE repeat the strings of DATERANGEFIELD_STARTDATE and
     * DATERANGEFIELD_ENDDATE.
     */
    public static final String VALID_STARTDATE = "daterangefield_startdate";
    public static final String VALID_ENDDATE = "daterangefield_enddate";
    public static final String EDITABLE = "editable";

    public static final String PERMFILE_ID = "permfileId";
    public static final String DYNAMIC_SCHEME = "dynascheme";
    public static final String ROLELIST = "rolelist";
    public static final String ENTITY_USERASSIGNROLE = "hrcs_userassignrole";
    public static final String BAR_DEL = "bardel";
    public static final String USERROLERELATEID = "userrolerelateid";
    public static final String VALIDSTART = "validstart";
    public static final String VALIDEND = "validend";
    /**
     * This is a date pattern. In Java date formatting, yyyy is the year, uppercase MM is the month
     * and dd is the day of month, while lowercase mm would mean minutes. Output is zero-padded and
     * joined by hyphens.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";


    /**
     * BUSINESS 项目
     */
    public static final String HRMP_HRCS_BUSINESS = "hrmp-hrcs-business";

    /**
     * HRCS FORM　项目
     */
    public static final String HRMP_HRCS_FORMPLUGIN = "hrmp-hrcs-formplugin";
    /**
     * HRMP_HRCS_BUSINESS, HRMP_HRCS_FORMPLUGIN and HRMP_HRCS_OPPLUGIN hold the same strings as
     * MODULE_ID_HRCS_BUSINESS, MODULE_ID_HRCS_FORMPLUGIN and MODULE_ID_HRCS_OPPLUGIN. Each pair
     * resolves to one module name.
     */
    public static final String HRMP_HRCS_OPPLUGIN = "hrmp-hrcs-opplugin";
    /**
     * FLAG_EMPTY_DATA mixes case ("flag_EmptyData"), unlike most keys here, and matching keeps
     * that casing.
     */
    public static final String FLAG_EMPTY_DATA = "flag_EmptyData";
    public static final String ENTITYTYPE = "entitytype";
    public static final String CREATERFIELD = "createrfield";
    public static final String CREATEDATEFIELD = "createdatefield";

    /**
     * PERM_ITEM and PERMFILE_ENABLE are dotted two-part names. The dot and both parts belong to
     * the value.
     */
    public static final String PERM_ITEM = "permitem.id";
    public static final String PERMFILE_ENABLE = "permfile.permfileenable";
    /**
     * 角色数据规则
     */
    public static final String PAGE_NUM_ROLE_DATA_RULE = "hrcs_roledatarule";
    /**
     * ENTRY_ROLE_DATA_RULE carries the "hrcs_" prefix, while HRCS_ROLEDATARULEENTRY holds
     * "roledataruleentry" without it, so the two do not match each other.
     */
    public static final String ENTRY_ROLE_DATA_RULE = "hrcs_roledataruleentry";
    /**
     * ENTRY_ROLE_BD_DATA_RULE holds the same string as HRCS_ROLEBDRULEENTRY.
     */
    public static final String ENTRY_ROLE_BD_DATA_RULE = "hrcs_rolebdruleentry";
    /**
     * ROLE_DATA_RULE_ID is ROLEDATARULE followed by ".id".
     */
    public static final String ROLE_DATA_RULE_ID = "roledatarule.id";
    public static final String DATA_RULE = "datarule";
    /**
     * DBDATA_RULE holds "bddatarule", the letters in a different order from the name, and the
     * value is what matches. It is also the first part of HRCS_BDDATARULE.
     */
    public static final String DBDATA_RULE = "bddatarule";
    public static final String PROPKEY = "propkey";
    public static final String PROPNAME = "propname";
    public static final String ROLEDATARULE = "roledatarule";
    /**
     * 角色相关
     */
    public static final String ENTITYTYPE_BOS_ROLEGRP = "perm_rolegroup";
    public static final String ENTITYTYPE_RELEASEROLELOG = "hrcs_releaserolelog";
    public static final String ROLENUMBER = "rolenumber";
    public static final String ENTITYTYPE_HR_ROLEGRP = "hrcs_rolegrp";
    public static final String DESCRIPTION = "description";
    public static final String FULLNAME = "fullname";
    /**
     * PARENT_ID joins with an underscore ("parent_id"), while PARENT_LEVEL joins with a dot
     * ("parent.level"). The separators are not interchangeable.
     */
    public static final String PARENT_ID = "parent_id";
    public static final String PARENT_LEVEL = "parent.level";
    /**
     * ROLE_ID ("role.id"), ROLE_ID_NO_DOT ("roleId") and SIGN_ROLE_ID ("roleid") are three
     * distinct strings. They differ by a dot or by case, so none can stand in for another.
     */
    public static final String ROLE_ID = "role.id";
    public static final String ROLE_ID_NO_DOT = "roleId";
    public static final String SIGN_ROLE_ID = "roleid";
    public static final String ENTRY_ENTITY = "entryentity";

    public static final String ROLEPERM_ENTITY = "roleperm.entity";
    public static final String ROLEPERM_BIZAPP = "roleperm.bizapp";
    public static final String IS_BANREAD = "isbanread";
    public static final String IS_BANWRITE = "isbanwrite";

    public static final String FIELD_NAME = "fieldname";
    public static final String DATA_RULE_ENTRY = "dataruleentry";


    public static final String ENTRY_ROLEPERM = "roleperm";

    /**
     * CUR_PAGE and PAGE_SIZE are camel-case keys. Case-sensitive matching means "curpage" would
     * not hit "curPage".
     */
    public static final String CUR_PAGE = "curPage";
    public static final String PAGE_SIZE = "pageSize";

    public static final String FUNCTION_CHANGEDFLAG = "functionChanged";
    public static final String ASSIGNING = "assigning";
    public static final String FIELD_PERM_ENTRY = "fieldpermentry";


    public static final String AUTO_ASSIGN_PERMLIST = "hrcs_hrpermlist";
    public static final String HRCS_IAUTHLOG = "hrcs_iauthlog";
    public static final String HRCS_AUTHORIZEUSERLOG = "hrcs_authorizeuserlog";
    public static final String REQUESTID = "requestid";

    /**
     * 单个空格字符串
     */
    public static final String STR_EMPTY = " ";

    public static final String USERROLERELAT = "userrolerelat";
    public static final String ORGTEAM = "orgteam";
    /**
     * DEF_HR_FUNCID is a boxed Long, not a compile-time constant. It is read from this interface
     * at run time instead of being copied into callers, and comparing it with another Long needs
     * equals to check the value.
     */
    public static final Long DEF_HR_FUNCID = 11L;
    /**
     * 权限启动参数：是否启用功能权限生效时间
     */
    public static final String SYS_PARAM_ENABLE_VALIATETIME = "enablepermvalidatetime";
    /**
     * PERM_CTRL_TYPE is upper case with an underscore ("DIM_ORG"), unlike the lower-case keys
     * around it.
     */
    public static final String PERM_CTRL_TYPE = "DIM_ORG";
    public static final String DATA_PROPERTY = "dataproperty";

    public static final String HRCS_DIMENSION = "hrcs_dimension";
    public static final String HRCS_ROLEMEMASSIGN_DETAIL = "hrcs_rolememassigndetail";
    public static final String HRCS_USERPERMFILE = "hrcs_userpermfile";
    public static final String HRCS_ROLEDIMGRP = "hrcs_roledimgrp";
    public static final String HRCS_USERROLEDIMGRP = "hrcs_userroledimgrp";
    public static final String HRCS_INDEX = "index";
    /**
     * HRCS_DIMENSIONID is FIELD_HRCS_DIMENSIONID followed by ".id", and HRCS_NUMBER is the same
     * base followed by ".number".
     */
    public static final String HRCS_DIMENSIONID = "dimension.id";
    public static final String FIELD_HRCS_DIMENSIONID = "dimension";
    public static final String HRCS_NUMBER = "dimension.number";
    public static final String HRCS_DIMVAL = "dimval";
    /**
     * HRCS_ENTITYTYPE holds the same string as ENTITYTYPE.
     */
    public static final String HRCS_ENTITYTYPE = "entitytype";
    public static final String ENABLE_TIME = "enableTime";
    public static final String HRCS_USERASSIGNROLEDETAIL = "hrcs_userassignroledetail";
    public static final String HRCS_COPYPERM = "hrcs_copyperm";
    public static final String COPY = "copy";
    public static final String VIEW = "view";
    public static final String BOS_USER = "bosuser";
    public static final String HR_ROLE = "hrrole";
    /**
     * HRCS_ROLEDATARULEENTRY holds "roledataruleentry" without the "hrcs_" prefix, while
     * HRCS_ROLEBDRULEENTRY keeps it.
     */
    public static final String HRCS_ROLEDATARULEENTRY = "roledataruleentry";
    public static final String HRCS_ROLEBDRULEENTRY = "hrcs_rolebdruleentry";
    /**
     * HRCS_DATARULE and HRCS_BDDATARULE are dotted names ending in ".id", not entity numbers,
     * despite the "HRCS_" in their names.
     */
    public static final String HRCS_DATARULE = "datarule.id";
    public static final String HBSS_APPBUSINESSTYPE = "hbss_appbusinesstype";
    /**
     * HRCS_BUSINESSTYPE_CONTROLFUNTPE is a dotted two-part name. Its value spells
     * "controlfuntype", which differs from the constant's name.
     */
    public static final String HRCS_BUSINESSTYPE_CONTROLFUNTPE = "businesstype.controlfuntype";
    public static final String HRCS_BDDATARULE = "bddatarule.id";
    public static final String HRCS_MODIFYROLE = "hrcs_modifyrole";
    /**
     * SYS_PARAM_CUSTOM_ENTITYDIM and SYS_PARAM_LIMIT_ASSIGN_DIMRANGE are system parameter names,
     * as is SYS_PARAM_ENABLE_VALIATETIME. They are lower-case single words.
     */
    public static final String SYS_PARAM_CUSTOM_ENTITYDIM = "customentitydim";

    public static final String SYS_PARAM_LIMIT_ASSIGN_DIMRANGE = "limitassigndimrange";

    /**
     * HRCS_APP_ID and APPID_HRCS are different strings, so one cannot be passed where the other is
     * expected.
     */
    public static final String HRCS_APP_ID = "15NPDX/GJFOO";

    /**
     * HRCS_ASSING starts with an underscore, so it works as a suffix. For example, HRCS_USERROLE +
     * HRCS_ASSING gives "hrcs_userrole_assign".
     */
    public static final String HRCS_ASSING = "_assign";

    /**
     * 全量同步界面显示，新增成功数
     */
    public static final String NEW_COUNT = "newCount";
    /**
     * 全量同步界面显示，共更新数
     */
    public static final String UPD_COUNT = "updCount";
    /**
     * 全量同步界面显示，人员同步错误错误信息
     */
    public static final String ERROR_INFO = "errorInfo";
    /**
     * 依据数据权限重新生成全表人员权限后台异步任务名
     */
    public static final String SYNC_PERM_FILESTASK = "syncPermFilesTask";
    /**
     * 依据数据权限重新生成全表人员权限后台异步任务id
     */
    public static final String SYNC_PERM_FILESTASK_ID = "syncPermFilesTaskId";
    /**
     * UNIQUECODE is a lower-case single word, like the other field keys.
     */
    public static final String UNIQUECODE = "uniquecode";


    /**
     * ArrayList 初始化容量
     */
    public static final int INITCAPACITY_ARRAYLIST = 10;
    /**
     * HashMap 初始化容量
     */
    public static final int INITCAPACITY_HASHMAP = 16;
    /**
     * HashSet 初始化容量
     */
    public static final int INITCAPACITY_HSAHSET = 16;
    /**
     * Hashtable 初始化容量
     */
    public static final int INITCAPACITY_HASHTABLE = 11;

    /**
     * 节点类型-行政组织
     */
    public static final String NODE_TYPE_ADMIN_ORG = "1010";
    /**
     * The node type codes are Strings, not numbers, so they are compared as text. "1020" would not
     * equal an int 1020 or "01020".
     */
    public static final String NODE_TYPE_PROJECT_TEAM = "1020";
    public static final String NODE_TYPE_WORK_GROUP = "1030";

    /**
     * The IDENTIFY_ values are camel case ("bizOrg", "funcDim", "orgTeam"), apart from the
     * lower-case "common".
     */
    public static final String IDENTIFY_BIZ_ORG = "bizOrg";
    public static final String IDENTIFY_FUNC_DIM = "funcDim";
    public static final String IDENTIFY_ORG_TEAM = "orgTeam";
    public static final String IDENTIFY_COMMON = "common";

    /**
     * HRCS_PERM_INIT_RECODE and the role record constants below differ in their middle word,
     * "perm" versus "role".
     */
    public static final String HRCS_PERM_INIT_RECODE = "hrcs_perminitrecord";

    /**
     * 导入当前用户单据-维度分录标识
     * */
    public static final String USER_DIM_ENTRY = "userdimentry";
    /**
     * 导入当前用户单据-维度值分录标识
     * */
    public static final String USER_DIM_VALUE_ENTRY = "userdimvalueentry";
    /**
     * 导入当前用户单据-数据规则分录标识
     * */
    public static final String USER_DATARULE_ENTRY = "userdataruleentry";
    /**
     * 导入当前用户单据-基础数据规则分录标识
     * */
    public static final String USER_BASEDATA_ENTRY = "userbdentry";
    /**
     * 导入当前用户单据-字段权限分录标识
     * */
    public static final String USER_FIELDPERM_ENTRY = "userfieldentry";

    /**
     * 组织架构参数：是否显示所有
     * */
    public static final String TREE_PREVIEW_IS_ALL = "isAll";
    /**
     * 组织架构参数：是否来自架构方案
     * */
    public static final String FROM_STRUCT_PROJECT = "fromStructProject";
    /**
     * 参照体系查看页面
     * */
    public static final String FROM_STRUCT_PROJECT_RELY_ON = "fromStructProjectRelyOn";
    /**
     * 组织架构参数：是否显示公司名称
     * */
    public static final String SHOW_COMPANY_NAME = "showCompanyName";
    /**
     * 参照体系参数：传入的自定义体系id
     * */
    public static final String CUSTOM_STRUCT_PROJECT = "customStructProject";

    /**
     * LONG_MINUS_ONE is a boxed Long, not a compile-time constant. It is read from this interface
     * at run time, and comparing it with another Long needs equals to check the value.
     */
    public static final Long LONG_MINUS_ONE = -1L;

    /**
     * HRCS_ROLE_INIT_RECODE holds the same string as HRCS_ROLE_INIT_RECORD, so either name reaches
     * the same entity.
     */
    public static final String HRCS_ROLE_INIT_RECODE = "hrcs_roleinitrecord";

    /**
     * 角色初始化记录
     */
    public static final String HRCS_ROLE_INIT_RECORD = "hrcs_roleinitrecord";
    /**
     * 角色标识分录-基础
     */
    public static final String ROLE_BASE_ENTRY = "rolebaseentry";
    /**
     * 角色标识分录-功能标识
     */
    public static final String ROLE_FUNC_ENTRY = "rolefuncentry";
    /**
     * 角色标识分录-维度标识
     */
    public static final String ROLE_DIM_ENTRY = "roledimentry";
    /**
     * 角色标识分录-数据规则标识
     */
    public static final String ROLE_DATA_ENTRY = "roledataentry";
    /**
     * 角色标识分录-数据规则标识值
     */
    public static final String ROLE_DATAVAL_ENTRY = "roledatavalentry";
    /**
     * 角色标识分录-字段权限标识
     */
    public static final String ROLE_FIELD_ENTRY = "rolefieldentry";
    /**
     * 加载角色数据锁
     */
    public static final String LOAD_ROLE_DATA_LOCK_KEY = "loadRoleDataLockKey";
    /**
     * 加锁时间
     */
    public static final long LOAD_ROLE_DATA_LOCK_TIMEOUT = 100000;

    /**
     * 切换角色数据锁
     */
    public static final String CHANGE_ROLE_DATA_LOCK_KEY = "changeRoleDataLockKey";
    /**
     * 加锁时间
     */
    public static final long CHANGE_ROLE_DATA_LOCK_TIMEOUT = 10000;

    /**
     * 临时文件默认保存时间(2小时)
     */
    public static final int TEMP_FILE_SAVE_TIMEOUT = 60 * 60 * 2;

    /**
     * HR授权-动态体系授权-条件值校验标志位
     */
    public static final String DYNACOND_DIMVAL_NOTNULL_TAG = "DYNACOND_DIMVAL_NOTNULL_TAG";

    /**
     * HR授权-动态体系授权-界面传输数据对象标识
     */
    public static final String DYNA_SCHEME_BEAN = "dynaSchemeBean";

    /**
     * HR授权 的AdminGroupId
     * */
    public static final long PERM_ADMIN_GROUP_HR = 1386267129346523136L;

    /**
     * 模板脚本内容-表示所有员工都满足
     * */
    public static final String SCRIPT_EVERTRUE = "1=1";

    /**
     * 模板脚本内容-表示所有员工都不满足
     * */
    public static final String SCRIPT_EVERFALSE = "1!=1";

    /**
     * 虚拟字段模板ID
     * */
    public static final String virFieldEntityTempId = "4MFT3ZK4UASV";

    /**
     * 虚拟字段模板编码
     * */
    public static final String virFieldEntityTempNumber = "hbp_bd_virfieldtpl";


    /**
     * FIELD_ISCURRENTVERSION and FIELD_ISCURRENTDATA are separate lower-case field names that
     * share the "iscurrent" prefix.
     */
    public static final String FIELD_ISCURRENTVERSION = "iscurrentversion";

    public static final String FIELD_ISCURRENTDATA = "iscurrentdata";

    /**
     * FIELD_STARTDATE and FIELD_ENDDATE hold the bare "startdate" and "enddate". They do not match
     * the daterangefield_* keys or VALIDSTART and VALIDEND.
     */
    public static final String FIELD_STARTDATE = "startdate";

    public static final String FIELD_ENDDATE = "enddate";

    //关联表参数常量
    /**
     * 实体ID
     * */
    public static final String ENTITY_ID = "entityId";
    /**
     * 实体编码
     * */
    public static final String ENTITY_NUMBER = "entityNumber";
    /**
     * 实体名称 显示用的
     * */
    public static final String ENTITY_NAME = "entityName";
    /**
     * 人员模型
     * */
    public static final String ENTITY_MODEL = "employeeModel";
    /**
     * 人员模型  单人单档
     * */
    public static final String ENTITY_MODEL_0 = "0";
    /**
     * 人员模型  多人单档
     * */
    public static final String ENTITY_MODEL_1 = "1";
    /**
     * 人员模型  单人多档
     * */
    public static final String ENTITY_MODEL_2 = "2";
    /**
     * 人员模型  按业务字段
     * */
    public static final String ENTITY_MODEL_3 = "3";
    /**
     * 人员模型  多人多档
     * */
    public static final String ENTITY_MODEL_4 = "4";

    /**
     * 人员字段参数
     * */
    public static final String EMPLOYEE_FIELD = "employeeField";

    /**
     * 任职字段参数
     * */
    public static final String ASSIGNMENT_FIELD = "assignmentField";

    /**
     * 单行标识 是否是单行实体
     * */
    public static final String SINGLE_ROW = "isSingleRow";

    /**
     * 版本号标识
     * */
    public static final String VERSION = "version";

    /**
     * 逻辑删除
     * */
    public static final String LOGIC_DELETE = "isLogicDelete";

    /**
     * 逻辑删除字段名
     * */
    public static final String FIELD_ISDELETED = "isdeleted";

    /**
     * 模型类型
     * */
    public static final String MODEL_TYPE = "modelType";

    /**
     * 模型0:标准
     * */
    public static final String MODEL_TYPE_0 = "0";

    /**
     * 模型1:定制
     * */
    public static final String MODEL_TYPE_1 = "1";

    /**
     * 模型2:快捷
     * */
    public static final String MODEL_TYPE_2 = "2";

    /**
     * 行政组织组织-单据编码 组织详情页
     * */
    public static final String PAGE_ADMIN_ORG_DETAIL = "haos_adminorgdetail";

    /**
     * 行政组织组织-F7编码
     * */
    public static final String PAGE_ADMIN_ORG_HR = "haos_adminorghrf7";

    /**
     * 行政组织架构-单据编码
     * */
    public static final String PAGE_ADMIN_ORG_STRUCT = "haos_adminorgstruct";

    /**
     * 岗位-F7编码
     * */
    public static final String PAGE_HR_POSITION_F7 = "hbpm_positionhrf7";



}
