/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.obvero.inmobiadprovider;

public abstract class InMobiAdHelpers {
}
