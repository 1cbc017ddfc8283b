/*
 * Stand-in for the host platform's MulBasedataProp (stubs/, not the real class): a field holding
 * several basedata rows.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObjectCollection;

public class MulBasedataProp extends FieldProp {

    public MulBasedataProp(String name, String alias, String displayName) {
        super(name, alias, displayName, DynamicObjectCollection.class);
    }
}
