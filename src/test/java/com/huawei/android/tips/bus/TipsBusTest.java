/*
 * Registers a receiver on the singleton bus and checks which posted objects reach its annotated
 * method.
 */
package com.huawei.android.tips.bus;

import static org.junit.Assert.assertEquals;

import com.huawei.android.tips.bus.message.BusMessage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TipsBusTest {
    public static class Receiver {
        final List<Integer> whats = new ArrayList<>();

        /**
         * The assertion runs right after post without waiting, which relies on this mode
         * delivering before post returns.
         */
        @BusReceiver(threadMode = ThreadMode.TRAMPOLINE)
        public void onMessage(BusMessage message) {
            whats.add(message.getWhat());
        }
    }

    @Test
    public void deliversMessagesOfItsTypeUntilUnregistered() {
        Receiver receiver = new Receiver();
        TipsBus.getInstance().register(receiver);
        // A String does not match the receiver's BusMessage parameter, and 7 comes after
        // unregistering, so only 6 is recorded.
        TipsBus.getInstance().post("not a bus message");
        TipsBus.getInstance().post(new BusMessage(6, true));
        TipsBus.getInstance().unregister(receiver);
        TipsBus.getInstance().post(new BusMessage(7, true));
        assertEquals(List.of(6), receiver.whats);
    }
}
