/*
 * Holds one of three deferred actions and runs it when getCurrentContext is called, choosing the
 * action by the mode that its constructor fixes. Mode 0 passes one list element to a callback.
 * Mode 1 builds an array of leaf type descriptors named from a prefix and a descriptor's element
 * names. Any other mode sends an HTTP/2 stream reset, and fails the whole connection with
 * PROTOCOL_ERROR if that write throws.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

// 延迟任务
public final class DeferredTask implements ContextSupplier {
    /**
     * Set to 0, 1 or 2 by whichever constructor runs; each mode casts target and argument to the
     * types that its constructor accepted.
     */
    public final int mode;
    public final int index;
    public final Object target;
    public final Object argument;

    public DeferredTask(ValueCallback target, List argument, int index) {
        this.mode = 0;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    public DeferredTask(int index, String target, EnumSerialDescriptor argument) {
        this.mode = 1;
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    public DeferredTask(Connection target, int index, ErrorCode argument) {
        this.mode = 2;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object getCurrentContext() {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        Object argument = this.argument;
        int index = this.index;
        Object target = this.target;
        switch (mode) {
            case 0: {
                ((ValueCallback) target).invoke(((List) argument).get(index));
                return unit;
            }
            case 1: {
                String prefix = (String) target;
                RecordSerialDescriptor descriptor = (EnumSerialDescriptor) argument;
                // Here index is the element count: index 2 with prefix "p" yields "p." plus
                // element name 0, then element name 1; zero yields an empty array, and a count
                // larger than elementNames throws ArrayIndexOutOfBoundsException.
                TypeDescriptor[] descriptors = new TypeDescriptor[index];
                for (int i = 0; i < index; i++) {
                    descriptors[i] = TypeDescriptorBuilder.build(prefix + "." + descriptor.elementNames[i], NodeKind.LEAF, new TypeDescriptor[0]);
                }
                return descriptors;
            }
            default: {
                Connection connection = (Connection) target;
                ErrorCode errorCode = (ErrorCode) argument;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Here index is the stream id; an IOException from the writer becomes a
                    // connection failure instead of propagating to the caller.
                    connection.writer.rstStream(index, errorCode);
                } catch (IOException e) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    connection.failConnection(protocolError, protocolError, e);
                }
                return unit;
            }
        }
    }
}
