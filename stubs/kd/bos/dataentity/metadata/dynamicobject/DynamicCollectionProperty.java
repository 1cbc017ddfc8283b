/*
 * Stand-in for the host platform's DynamicCollectionProperty (stubs/, not the real class): a
 * property whose value is a collection of rows of one item type.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.DynamicObjectCollection;

public class DynamicCollectionProperty extends DynamicProperty {

    private final DynamicObjectType itemType;

    public DynamicCollectionProperty(String name, String displayName, DynamicObjectType itemType) {
        super(name, null, displayName, DynamicObjectCollection.class);
        this.itemType = itemType;
    }

    public DynamicObjectType getDynamicCollectionItemPropertyType() {
        return itemType;
    }
}
