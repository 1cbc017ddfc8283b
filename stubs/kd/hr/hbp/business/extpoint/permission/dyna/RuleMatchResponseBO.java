/*
 * Stand-in for the host platform's RuleMatchResponseBO (stubs/, not the real class):
 * a rule match response, used here only as a type.
 */
package kd.hr.hbp.business.extpoint.permission.dyna;

public class RuleMatchResponseBO {
}
