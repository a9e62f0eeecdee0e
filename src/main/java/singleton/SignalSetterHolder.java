package singleton;

import com.obvero.liftoff.LiftoffPublisherSignalSetter;

/** Holds the one LiftoffPublisherSignalSetter, built on first use. */
public final class SignalSetterHolder {
    public static final LiftoffPublisherSignalSetter INSTANCE = new LiftoffPublisherSignalSetter();
}
