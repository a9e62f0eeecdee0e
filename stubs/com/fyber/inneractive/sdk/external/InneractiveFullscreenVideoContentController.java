/*
 * Stand-in for the Digital Turbine (Fyber) SDK's InneractiveFullscreenVideoContentController (the
 * ad service is not part of this project).
 */
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
