/*
 * Two context kinds, each carrying a fixed integer code.
 */
package com.unity3d.player.support;

public enum ContextKind
{
    ActivityOrService(0),

    GameActivity(1);

    public final int value;

    ContextKind(int value)
    {
        this.value = value;
    }
}
