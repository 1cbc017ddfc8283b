/*
 * Stand-in for the host platform's ResManager (stubs/, not the real class): no resource bundles
 * are loaded, so the text given by the caller is the text returned.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String key, String module, Object... args) {
        return text;
    }
}
