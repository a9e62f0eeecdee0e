/*
 * Stand-in for the Meta Audience Network SDK's Ad (the ad service is not part of this project).
 */
package com.facebook.ads;

public interface Ad {
}
