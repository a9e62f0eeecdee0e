package io.privonor.wave.ui

import androidx.fragment.app.FragmentActivity

/**
 * Base of the SDK's screens: a FragmentActivity, so a screen is a lifecycle owner with a fragment
 * manager for its dialogs.
 */
abstract class BaseActivity : FragmentActivity()
