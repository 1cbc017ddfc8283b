/*
 * Stand-in for the host platform's DynamicObject (stubs/, not the real class): one data row of an
 * entity, its values held by property name. A basedata value is the referenced row, an entry value
 * a DynamicObjectCollection of entry rows.
 */
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObject {

    private final DynamicObjectType dataEntityType;

    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(DynamicObjectType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    public DynamicObjectType getDataEntityType() {
        return dataEntityType;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }
}
