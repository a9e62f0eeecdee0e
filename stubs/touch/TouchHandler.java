/*
 * Stand-in for the Lunar mobile console plug-in's touch listener (an R8-merged lambda class whose
 * bodies are not part of this project): it handles no touch, so the view's own handling goes on.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

public class TouchHandler implements View.OnTouchListener {
    public final int kind;

    public TouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
