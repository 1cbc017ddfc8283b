/*
 * Declares an empty public class with no fields and only the default constructor.
 */
package kd.hr.hrcs.common.model.perm.dyna;

public class ApplyRecord {
}
