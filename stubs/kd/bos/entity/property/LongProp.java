/*
 * Stand-in for the host platform's LongProp (stubs/, not the real class): a field holding a Long.
 */
package kd.bos.entity.property;

public class LongProp extends FieldProp {

    public LongProp(String name, String alias, String displayName) {
        super(name, alias, displayName, Long.class);
    }
}
