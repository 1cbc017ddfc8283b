/*
 * Stand-in for the host platform's MainEntityType (stubs/, not the real class): an entity with its
 * display name; its fields are the properties that are field handles.
 */
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IFieldHandle;

public class MainEntityType extends DynamicObjectType {

    private final LocaleString displayName;

    public MainEntityType(String name, String displayName) {
        super(name);
        this.displayName = new LocaleString(displayName);
    }

    public LocaleString getDisplayName() {
        return displayName;
    }

    /** The header's fields by name. */
    public Map<String, IDataEntityProperty> getFields() {
        return collectFields(this, false, new LinkedHashMap<>());
    }

    /** The fields of the header and of every entry by name. */
    public Map<String, IDataEntityProperty> getAllFields() {
        return collectFields(this, true, new LinkedHashMap<>());
    }

    private static Map<String, IDataEntityProperty> collectFields(IDataEntityType type, boolean withEntries,
                                                                  Map<String, IDataEntityProperty> fields) {
        for (IDataEntityProperty property : type.getProperties()) {
            if (property instanceof IFieldHandle) {
                fields.put(property.getName(), property);
            } else if (withEntries && property instanceof EntryProp) {
                collectFields(((EntryProp) property).getItemType(), true, fields);
            }
        }
        return fields;
    }
}
