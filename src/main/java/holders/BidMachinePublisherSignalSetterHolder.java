package holders;

import com.obvero.bidmachine.BidMachinePublisherSignalSetter;

/** Holds the one BidMachinePublisherSignalSetter, built on first use. */
public final class BidMachinePublisherSignalSetterHolder {
    public static final BidMachinePublisherSignalSetter INSTANCE = new BidMachinePublisherSignalSetter();
}
