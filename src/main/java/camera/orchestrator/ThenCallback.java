package camera.orchestrator;

import tasks.TaskContinuation;
import tasks.TaskResult;

/**
 * A failed forward transition keeps the old state. The completed task is passed on unchanged.
 */
class ThenCallback implements TaskContinuation {

    final StateChangeTask task;

    ThenCallback(StateChangeTask task) {
        this.task = task;
    }

    @Override
    public TaskResult then(TaskResult completedTask) {

        // A successful transition, or any reverse one, settles on the target state
        if (completedTask.isSuccessful() || task.reverse) {
            task.controller.state = task.targetState;
        }

        return completedTask;
    }
}
