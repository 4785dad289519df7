/*
 * Nests the model's channel list in a Data object; both constructors store what they are given.
 */
package unnamed;

import java.util.List;

/**
 * The model ChainedSuspendTask label 4 is given: its {@link #data} lists the channels it names.
 * With no channels, the table is looked up by name instead.
 */
public class ChannelSpec {
    public final Data data;

    public ChannelSpec(Data data) {
        this.data = data;
    }

    public static class Data {
        public final List channels;

        public Data(List channels) {
            this.channels = channels;
        }
    }
}
