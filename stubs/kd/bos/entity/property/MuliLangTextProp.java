/*
 * Stand-in for the host platform's MuliLangTextProp (stubs/, not the real class): a multilingual
 * text field, one text for every locale here.
 */
package kd.bos.entity.property;

public class MuliLangTextProp extends TextProp {

    public MuliLangTextProp(String name, String alias, String displayName) {
        super(name, alias, displayName);
    }
}
