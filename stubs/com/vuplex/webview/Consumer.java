/*
 * Stand-in for the Vuplex 3D WebView Unity plug-in's one-value callback (the plug-in is not part
 * of this project).
 */
package com.vuplex.webview;

public interface Consumer<T> {
    void accept(T value);
}
