/*
 * Single-method callback interface that passes one String result to its implementer.
 */
package com.obvero.setappidplugin;

public interface ISetAppIdCallback {


    void OnCompleted(String result);
}
