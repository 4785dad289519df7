package unnamed;

/** The view-model component as the view-model factory asks for it. */
public interface ViewModelEntryPoint {
}
