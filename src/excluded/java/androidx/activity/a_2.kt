/*
 * Runnable that acts on the activity c according to b. When b is 0, it invalidates the options
 * menu. For any other value of b, it runs the activity's inherited back-press handling.
 */
package androidx.activity

class a_2(val c: ComponentActivity, val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> {
                c.invalidateMenu()
            }
            else -> {
                try {
                    // ComponentActivity's super.onBackPressed(), reached through its synthetic accessor
                    ComponentActivity.`access$onBackPressed$s1027565324`(c)
                } catch (exception: NullPointerException) {
                    // Only this exact message about a missing FragmentHostCallback is swallowed;
                    // any other NullPointerException propagates.
                    if (exception.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw exception
                    }
                } catch (exception: IllegalStateException) {
                    // A back press after state is saved is silently dropped, while other
                    // IllegalStateExceptions are rethrown.
                    if (exception.message != "Can not perform this action after onSaveInstanceState") {
                        throw exception
                    }
                }
            }
        }
    }
}
