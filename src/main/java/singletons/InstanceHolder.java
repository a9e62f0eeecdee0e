package singletons;

import com.obvero.inmobi.InMobiPublisherSignalSetter;

/** Holds the one InMobiPublisherSignalSetter, built on first use. */
public final class InstanceHolder {
    public static final InMobiPublisherSignalSetter INSTANCE = new InMobiPublisherSignalSetter();
}
