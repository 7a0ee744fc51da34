/*
 * androidx.work constraint controller for work specs whose required network type is CONNECTED. It
 * is built on the network state tracker obtained from Trackers. hasConstraint decides which specs
 * it applies to, and isConstrained returns true until the tracked NetworkState allows the work.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.Trackers;

public class NetworkConnectedController
        extends
            ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.create(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // Only an exact CONNECTED requirement matches; other network types belong to their own
        // controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(NetworkState networkState) {
        boolean constrained = true;
        // From API 26, the constraint lifts only when the state is connected and not blocked.
        // Below 26, being connected is enough.
        if (Build.VERSION.SDK_INT >= 26) {
            if (networkState.isConnected() && !networkState.isBlocked()) {
                constrained = false;
            }
            return constrained;
        }
        // Below API 26, the blocked flag is never consulted.
        if (networkState.isConnected()) {
            constrained = false;
        }
        return constrained;
    }
}
