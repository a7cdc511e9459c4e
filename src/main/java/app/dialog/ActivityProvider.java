package app.dialog;

/**
 * Gives access to an activity; owns the dialogs shown over it.
 */
public interface ActivityProvider extends DialogOwner {
}
