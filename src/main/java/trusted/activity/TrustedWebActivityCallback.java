/*
 * Declares the callback contract and the descriptor that both Binder sides must match.
 */
package trusted.activity;

import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {

    String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');

    void onCallbackReceived();
}
