package state;

/**
 * The state that the info panel of the verified-menu screens observes. It carries no data: the
 * panel's links are fixed, so every state leaves the view as it is.
 */
public class ProgressState {
}
