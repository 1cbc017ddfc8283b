/*
 * Stand-in for the host platform's DynamicObjectCollection (stubs/, not the real class): a list of
 * rows.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
