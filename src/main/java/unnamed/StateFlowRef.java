/*
 * Joins StateFlow and ValueHolder under one type with a single getValue.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A state flow (kotlinx StateFlow): its current value, and a flow of its values.
 */
public interface StateFlowRef extends StateFlow, ValueHolder {

    @Override
    Object getValue();
}
