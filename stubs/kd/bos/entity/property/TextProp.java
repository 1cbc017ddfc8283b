/*
 * Stand-in for the host platform's TextProp (stubs/, not the real class): a field holding a String.
 */
package kd.bos.entity.property;

public class TextProp extends FieldProp {

    public TextProp(String name, String alias, String displayName) {
        super(name, alias, displayName, String.class);
    }
}
