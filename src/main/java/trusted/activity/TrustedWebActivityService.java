/*
 * Declares the service's Binder contract: a version query, several Bundle getters and a
 * task-finished notification, all keyed by the descriptor below.
 */
package trusted.activity;

import android.os.Bundle;
import android.os.IInterface;

public interface TrustedWebActivityService extends IInterface {

    String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityService".replace('$', '.');

    int getVersion();

    Bundle getSideChannelBundle();

    Bundle getSettingsBundle();

    Bundle getCustomTabsBundle();

    void notifyTaskFinished();

    Bundle getPermissionBundle();

    Bundle getMessageBundle();
}
