package unnamed;

import kotlin.Lazy;

/**
 * A lazy value (kotlin.Lazy) under the name the serializable models keep their child serializers
 * by. {@link #of} views a kotlin Lazy as one.
 */
public interface LazyHolder extends Lazy<Object> {

    static LazyHolder of(Lazy<?> lazy) {
        if (lazy instanceof LazyHolder) return (LazyHolder) lazy;
        return new LazyHolder() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
