/*
 * Stand-in for Firebase Performance's descriptor of the "isEnabled" configuration flag (a disguised
 * SDK class); the inlined code only fetches it before writing the flag.
 */
package config;

public class CollectionEnabledFlag {
    private static final CollectionEnabledFlag instance = new CollectionEnabledFlag();

    public static CollectionEnabledFlag getInstance() {
        return instance;
    }
}
