/*
 * Stand-in for the host platform's JoinProperty (stubs/, not the real class): a property that
 * joins another entity, named by that entity's number.
 */
package kd.bos.entity.list;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class JoinProperty extends DynamicProperty {

    public JoinProperty(String entityNumber, String displayName) {
        super(entityNumber, null, displayName, DynamicObject.class);
    }
}
