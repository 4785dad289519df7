/*
 * Adds nothing to ReportingViewModel; its protected constructor means only subclasses create
 * instances.
 */
package unnamed;

/** The base of the app's view models (PrivacyManager, PhoneLoginViewModel, ChatViewModel, ...). */
public abstract class ViewModelBase extends ReportingViewModel {
    protected ViewModelBase() {
    }
}
