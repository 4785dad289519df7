package unnamed;

/** Where gesture code finds the speech-recognition manager: provider.instance() is SpeechManager's one instance. */
public final class SpeechEngineHolder {
    public static final SpeechEngineHolder provider = new SpeechEngineHolder();

    private SpeechEngineHolder() {
    }

    public SpeechManager instance() {
        return SpeechManager.instance();
    }
}
