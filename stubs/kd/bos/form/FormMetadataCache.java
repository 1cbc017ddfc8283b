/*
 * Stand-in for the host platform's FormMetadataCache (stubs/, not the real class): answers from
 * the forms the host side registered.
 */
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.exception.KDBizException;

public class FormMetadataCache {

    private static final Map<String, FormConfig> FORMS = new HashMap<>();

    public static void register(String formNumber, String entityTypeId) {
        FORMS.put(formNumber, new FormConfig(entityTypeId));
    }

    public static FormConfig getFormConfig(String formNumber) {
        FormConfig config = FORMS.get(formNumber);
        if (config == null) {
            throw new KDBizException("form not found: " + formNumber);
        }
        return config;
    }
}
