/*
 * Base LinearLayout that inflates a layout resource as its only full-size child and looks up views
 * inside that child.
 */
package app.console.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import touch.TouchHandler;

public abstract class InflatedView extends LinearLayout {

    public final View contentView;

    public InflatedView(Activity activity, int layoutId) {
        super(activity);
        setOnTouchListener(new TouchHandler(1));
        // Inflating without attaching and then adding with -1, -1 (MATCH_PARENT) makes the child
        // fill this view.
        contentView = LayoutInflater.from(activity).inflate(layoutId, this, false);
        addView(contentView, new LinearLayout.LayoutParams(-1, -1));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Searches contentView only; a missing id throws IllegalArgumentException.
     */
    public final View requireView(int viewId) {
        View view = contentView.findViewById(viewId);
        if(view != null)
            return view;
        else
            throw new IllegalArgumentException("View with id " + viewId + " not found");
    }
}
