package unnamed;

/** A view-model factory under the name the screens type it (see ViewModelFactory). */
public interface wr1 extends ViewModelFactory {
}
