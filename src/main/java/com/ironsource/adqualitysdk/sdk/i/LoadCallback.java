/*
 * Runs after a placement load finishes, and only if the owning session is still running. It then
 * schedules the session's placements-loaded handler with the task's context, events and
 * completion, after the configured delay.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class LoadCallback extends Task {
    final LoadTask task;

    LoadCallback(LoadTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        if (AdSession.isRunning(this.task.parent)) {
            TaskRunner.schedule(new Task() {
                @Override
                public final void execute() {
                    AdSession.onPlacementsLoaded(task.parent, task.context, task.events, task.completion);
                }
            }, Settings.getInstance().getDelay());
        }
    }
}
