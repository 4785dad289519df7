package unnamed;

/** The app component as the activity's view-model path asks for it. */
public interface AppEntryPoint {
}
