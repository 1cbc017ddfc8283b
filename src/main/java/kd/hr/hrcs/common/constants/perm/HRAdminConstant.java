/*
 * Holds the shared string and integer constants for the HR admin-group permission screens:
 * business object identifiers, field and entry names, document tags, view keys, page-cache keys
 * and the parameter names passed between forms. Other code matches these values as plain strings.
 * Changing one therefore changes what is stored, cached or looked up under it.
 */
package kd.hr.hrcs.common.constants.perm;

public interface HRAdminConstant {
    /* 业务对象 */
    String HRCS_ADMIN_GROUP_DETAIL = "hrcs_admingroupdetail";
    String HRCS_USER_ADMIN_GROUP = "hrcs_useradmingroup";

    /**
     * Kept as an opaque identifier string; nothing in this file derives or checks it.
     */
    String HR_CLOUD_ID = "0PEIU203SX4Y";

    /* 字段 */
    String FIELD_PARENT_GROUP_ID = "parentgroupid"; // 上级组id

    /* 单据标识 */
    String ORG_CHANGE = "org_change";
    String BU_CHANGE = "bu_change";

    /* 视图Key */
    String KEY_GROUP = "key_group";
    String KEY_ORG = "key_org";
    String KEY_BIZAPP = "key_bizapp";
    String KEY_ENTITY = "key_entity";
    String KEY_PERMITEM = "key_permitem";

    /**
     * Four distinct codes, 1 to 4, for the kinds of permission group named in the trailing
     * comments; keep them distinct so the kinds stay apart.
     */
    int SYS = 1; //系统默认权限组
    int BIZ = 2; //从业务组织构建权限组
    int ADMIN = 3; //高级权限组
    int APP = 4; //从业务活动构建权限组

    /* PageCache key */
    String PAGECACHE_ORIGIN_ORGDATA = "orignAdminOrgIds";
    String KEY_STRUCT_ID = "struct.id";
    String KEY_ADMINORG_ID = "adminorg.id";
    String KEY_ORG_ENTRY = "orgentry";
    String FIELD_ORG_RANGE = "orgrange";
    String FIELD_ADMIN_GROUP = "admingroup";
    String KEY_STRUCT = "struct";

    /* PageCache key */
    String PAGECACHE_ORIGIN_BUDADATA = "orignBuData";
    String KEY_BU_ENTRY = "buentry";
    String FIELD_BUCA_RANGE = "bucarange";

    String IS_ADD_NEW = "isAddNew";

    /* pageCache key */
    /* 模块化权限初始化人员预查数据 key */
    String PAGE_CACHE_PERM_PRE_DATA = "preData";
    /* 模块化权限初始化人员保存数据 key */
    String SAVE_VAR = "saveVar";
    /* 模块化权限初始化应用id key */
    String APP_ID = "appId";
    /* 模块化权限初始化form num key */
    String FORM_NUM = "formNum";
    /* 模块化权限初始化 焦点节点id */
    String FOCUS_NODE_ID = "focusNodeId";

    String REMOVE_GROUP_OP = "do_remove_group"; // 删除权限组操作

    /* 多语言 */
    String TAG_OF_VIEW = "tag_of_view";

    /* 模块化权限用参数 */
    /*权限组id*/
    String ADMIN_GROUP_ID = "adminGroupId";
    /*人员id*/
    String USER_IDS = "userIds";
    /*聚焦组织编码*/
    String FOCUS_ADD_NUMBER = "focusAdgNumber";
    /*聚焦组织名称*/
    String FOCUS_ADD_NAME = "focusAdgName";
    /*添加人员表单操作编码*/
    String DO_ADD_USER = "do_add_user";
    /*人员删除*/
    String DO_REMOVE_USER = "do_remove_user";
    /*删除成功的id*/
    String SUCCESS_PK_IDS = "successPkIds";
    /* 禁止删除的权限组id */
    String SUPERIOR_GROUP_IDS = "superiorGroupIds";
    /*是否全部删除*/
    String DEL_ALL = "delAll";
    /*删除条数*/
    String COUNT = "count";
    /*禁止删除的数量*/
    String NO_DEL_DATA = "notDelData";
}
