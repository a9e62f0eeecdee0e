package common;

/**
 * The back-press callback that BackPressHandler registers: the engine's activity hands each back
 * press to the registered callback, which runs the handler's action.
 */
public final class BackPressedCallback {
    public final Runnable onBackPressed;

    public BackPressedCallback(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    public void handleOnBackPressed() {
        onBackPressed.run();
    }
}
