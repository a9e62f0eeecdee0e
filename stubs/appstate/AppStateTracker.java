/*
 * Stand-in for Firebase Performance's foreground/background tracker (a disguised SDK class); the
 * stand-in trace does not split by app state, so this is the one shared instance only.
 */
package appstate;

public class AppStateTracker {
    private static final AppStateTracker instance = new AppStateTracker();

    public static AppStateTracker getInstance() {
        return instance;
    }
}
