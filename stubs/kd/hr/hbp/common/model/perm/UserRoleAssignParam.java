/*
 * Stand-in for the host platform's UserRoleAssignParam (stubs/, not the real class):
 * a user-role assignment parameter, used here only as a type.
 */
package kd.hr.hbp.common.model.perm;

public class UserRoleAssignParam {
}
