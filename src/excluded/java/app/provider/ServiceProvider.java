/*
 * Hands out one of four values kept on a shared holder, picked by an index fixed at construction,
 * so one class can stand in for four separate instance providers.
 */
package app.provider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.p_2;

import common.Checks;
import inject.InstanceProvider;

public final class ServiceProvider implements InstanceProvider {
  public final int index;

  public final p_2 holder;

  public ServiceProvider(p_2 holder, int index) {
    this.index = index;
    this.holder = holder;
  }

  @Override
  public final Object get() {
    // Index 0 yields the FirebaseApp from holder.c, 1 the FirebaseInstallationsApi from holder.d
    // and 2 the Provider in holder.e. Any other index, negatives included, falls through to
    // holder.f, and each value is null-checked before it is returned.
    switch (this.index) {
      case 0: {
        FirebaseApp app = (FirebaseApp) this.holder.c;
        Checks.checkNotNull(app);
        return app;
      }
      case 1: {
        FirebaseInstallationsApi installations = (FirebaseInstallationsApi) this.holder.d;
        Checks.checkNotNull(installations);
        return installations;
      }
      case 2: {
        Provider provider = (Provider) this.holder.e;
        Checks.checkNotNull(provider);
        return provider;
      }
      default: {
        Provider provider = (Provider) this.holder.f;
        Checks.checkNotNull(provider);
        return provider;
      }
    }
  }
}
