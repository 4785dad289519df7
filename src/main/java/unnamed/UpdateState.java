/*
 * An observable value with a compare-and-set style update, so download handlers can change the
 * prompt's state only from an expected value.
 */
package unnamed;

import java.util.Objects;

/**
 * A state of the update prompt: a snapshot state (ObservableValue: composables reading it
 * recompose on writes) that is also a MutableState (set/update/updateState) for the download
 * handlers. updateState(expect, v): expect null sets v; otherwise v only when the value equals expect.
 */
public final class UpdateState extends ObservableValue implements MutableState {
    public UpdateState(Object initial) {
        super(initial);
    }

    @Override
    public synchronized boolean updateState(Object expect, Object value) {
        if (expect != null && !Objects.equals(getValue(), expect)) {
            return false;
        }
        setValue(value);
        return true;
    }
}
