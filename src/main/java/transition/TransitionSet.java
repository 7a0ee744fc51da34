package transition;

/**
 * Combines two {@link Fade} transitions with a {@link ScaleTransition}.
 */
public class TransitionSet extends Transition {
	public TransitionSet() {
		initTransitions();
	}

	private void initTransitions() {
		setOrdering(1);
		// Children are added in this order: Fade(2), scale, then Fade(1).
		addTransition(new Fade(2)).addTransition(new ScaleTransition()).addTransition(new Fade(1));
	}
}
