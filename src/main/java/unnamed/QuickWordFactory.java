/*
 * Builds a QuickWordViewModel from the app component's quick-word repository and account store
 * plus the given route arguments; each call makes a new view model.
 */
package unnamed;

/**
 * The quick-word editor's assisted factory: makes its view model for the arguments the screen was
 * opened with (HiltViewModelCreator hands it to the creation callback QuickWordModelInit).
 */
public final class QuickWordFactory {
    public final AppComponent component;

    public QuickWordFactory(AppComponent component) {
        this.component = component;
    }

    public QuickWordViewModel create(QuickWordArgs args) {
        return new QuickWordViewModel(component.quickWordRepository(), AccountStore.of(component), args);
    }
}
