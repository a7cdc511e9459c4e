package app.dialog;

/**
 * What owns an AlertDialogTask's dialog; the same thing as ActivityProvider.
 */
public interface DialogOwner {
}
