/*
 * Stand-in for the host platform's RefBillProp (stubs/, not the real class): a field whose value
 * is a row of another bill.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class RefBillProp extends FieldProp {

    private final String billEntityId;

    public RefBillProp(String name, String alias, String displayName, String billEntityId) {
        super(name, alias, displayName, DynamicObject.class);
        this.billEntityId = billEntityId;
    }

    public String getBillEntityId() {
        return billEntityId;
    }

    public DynamicObjectType getDynamicComplexPropertyType() {
        return referencedType(billEntityId, true);
    }
}
