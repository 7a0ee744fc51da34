/*
 * Runs one camera state transition as the body of a queued task. It first checks that the
 * controller is still in the expected start state, then runs the action. The action's result then
 * goes to a ThenCallback, which runs on the worker's executor and may set the controller's state.
 */
package camera.orchestrator;

import com.otaliastudios.cameraview.engine.orchestrator.CameraState;

import tasks.TaskResult;
import tasks.TaskUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

class StateChangeTask implements Callable {

    final CameraStateController controller;
    final CameraState expectedState;
    final String description;
    final CameraState targetState;
    final Callable action;
    final boolean reverse;

    StateChangeTask(CameraStateController controller,
                    CameraState expectedState,
                    String description,
                    CameraState targetState,
                    Callable action,
                    boolean reverse) {
        this.controller = controller;
        this.expectedState = expectedState;
        this.description = description;
        this.targetState = targetState;
        this.action = action;
        this.reverse = reverse;
    }

    @Override
    public TaskResult call() throws Exception {
        // If another transition has moved the state since this task was scheduled, a finished task
        // is returned, so the queue moves on without running the action.
        if (controller.getState() != expectedState) {
            // The state changed in the meantime: log and skip the action
            ActionQueue.LOG.warn(description.toUpperCase(), "- State mismatch, aborting. current:",
                    controller.getState(), "from:", expectedState, "to:", targetState);
            return TaskUtils.finished();
        }

        Executor executor = controller.options.getWorker(description).getExecutor();
        // The action must produce a TaskResult. The continuation runs on the executor of the
        // worker looked up by this transition's description.
        return ((TaskResult) action.call()).continueWith(executor, new ThenCallback(this));
    }
}
