/*
 * Stand-in for the host platform's EntryProp (stubs/, not the real class): an entry, whose value
 * is the collection of its rows.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntryProp extends DynamicCollectionProperty {

    public EntryProp(String name, String displayName, DynamicObjectType rowType) {
        super(name, displayName, rowType);
    }

    public IDataEntityType getItemType() {
        return getDynamicCollectionItemPropertyType();
    }
}
