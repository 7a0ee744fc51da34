package profile.viewmodel;

/**
 * View model of screens that need only the Application; it offers no state of its own.
 */
public interface ApplicationViewModelContract {
}
