/*
 * Stand-in for an obfuscated Unity engine type (the engine is not part of this project); the
 * engine's UiThreadRunner only holds a field of it.
 */
package com.unity3d.player;

public class P0_2 {
}
