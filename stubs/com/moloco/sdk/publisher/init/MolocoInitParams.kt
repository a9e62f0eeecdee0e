/*
 * Stand-in for the Moloco SDK's initialization parameters (the ad network's SDK is not part of
 * this project).
 */
package com.moloco.sdk.publisher.init

import android.content.Context
import com.moloco.sdk.publisher.MediationInfo

class MolocoInitParams(val appContext: Context, val appKey: String, val mediationInfo: MediationInfo)
