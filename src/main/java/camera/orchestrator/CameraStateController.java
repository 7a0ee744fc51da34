package camera.orchestrator;

import com.otaliastudios.cameraview.engine.orchestrator.CameraState;

import tasks.CompletionListener;
import tasks.TaskResult;

import java.util.concurrent.Callable;

/**
 * Coordinates tasks that depend on a {@link CameraState}.
 * <p>
 * Some methods run a task through the {@link ActionQueue} only when the
 * controller is at least in a desired state.
 * <p>
 * {@link #transitionTo(CameraState, CameraState, boolean, Callable)} schedules a state change
 * together with the async work it needs, and skips it when the current state does not
 * match the expected starting state.
 */
public class CameraStateController extends ActionQueue {

    /**
     * Package-visible so ThenCallback can set it when a transition finishes. It starts OFF, and
     * the target equals it until transitionTo is called.
     */
    CameraState state = CameraState.OFF;
    private CameraState targetState = state;
    /**
     * Incremented on each transitionTo; the completion listener compares against it to find the
     * newest request.
     */
    private int requestCounter = 0;

    public CameraStateController(QueueOptions options) {
        super(options);
    }

    public CameraState getState() {
        return state;
    }

    /**
     * The target state. This differs from {@link #getState()} while a requested
     * state change has not been completed yet.
     *
     * @return the target state
     */
    public CameraState getTargetState() {
        return targetState;
    }

    /**
     * Returns whether there is any scheduled state change that has not completed yet.
     *
     * <p>A state change is a queued action whose name contains {@code " >> "} or {@code " << "}.
     */
    public boolean hasPendingStateChange() {
        // The action list is read under the queue lock.
        synchronized (lock) {
            for (QueuedAction action : actions) {
                // State changes are recognised only by the arrow in the action name, so other
                // tasks must not use these substrings.
                if ((action.name.contains(" >> ")
                        || action.name.contains(" << "))
                        && !action.completion.getTask().isComplete()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Transitions the state from {@code fromState} to {@code toState},
     * running the given action in the middle.
     * Returns a task representing the transition.
     *
     * @param fromState       the starting state. If it's not equal to the controller current state
     *                        when the action runs, the action is skipped and a finished task is returned.
     * @param toState         the desired target state
     * @param dismissPrevious passed on to the action queue when scheduling
     * @param action          the action to perform
     * @param <T>             the result of the action
     * @return a task to be waited for
     */
    public <T> TaskResult<T> transitionTo(final CameraState fromState,
                                          final CameraState toState,
                                          final boolean dismissPrevious,
                                          final Callable<TaskResult<T>> action) {
        // The counter lets the completion listener skip callbacks of outdated requests
        final int requestId = ++requestCounter;
        // Set at scheduling time, before the task runs, so getTargetState shows the request while
        // getState still shows the old state.
        targetState = toState;
        // Reverse when the target ranks below the start. For example, "OFF >> " plus the target
        // name titles a forward change from OFF.
        final boolean reverse = !toState.isAtLeast(fromState);
        String arrow = reverse ? " << " : " >> ";
        final String title = fromState.name() + arrow + toState.name();
        // The title becomes the queued action name that hasPendingStateChange matches.
        return scheduleTask(title, dismissPrevious, new StateChangeTask(this, fromState, title, toState, action, reverse)).addCompleteListener(new CompletionListener<T>() {
            @Override
            public void onComplete(TaskResult<T> task) {
                // Only the last scheduled transition resets the target to the current state
                if (requestId == requestCounter) {
                    targetState = state;
                }
            }
        });
    }

    /**
     * Runs the action only if the controller is at least in the given state.
     *
     * @see ActionQueue#scheduleRunnable(String, boolean, Runnable)
     */
    public TaskResult<Void> runWhenInState(final String task, final CameraState toState, final Runnable action) {
        // The state is checked when the runnable executes, not when it is scheduled. If the state
        // is too low, the action is dropped but the task still completes.
        return scheduleRunnable(task, true, new Runnable() {

            @Override
            public void run() {
                if (getState().isAtLeast(toState)) {
                    action.run();
                }
            }
        });
    }

    /**
     * Runs the action after a delay, only if the controller is at least in the given state.
     *
     * @see ActionQueue#scheduleDelayed(String, boolean, long, Runnable)
     */
    public void runWhenInStateDelayed(final String task, final CameraState toState,
                                      long delay, final Runnable action) {

        // The state check happens after the delay, at run time.
        scheduleDelayed(task, true, delay, new Runnable() {

            @Override
            public void run() {
                if (getState().isAtLeast(toState)) {
                    action.run();
                }
            }
        });
    }
}
