package unnamed;

/** A view model as some files name it (see ManagedViewModel). */
public abstract class ReportingViewModel extends ManagedViewModel {
}
