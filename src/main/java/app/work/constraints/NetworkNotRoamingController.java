/*
 * androidx.work constraint controller for specs that require a NOT_ROAMING network. It reads the
 * network state tracker from Trackers; hasConstraint picks matching specs, and isConstrained
 * returns true while the current NetworkState does not qualify.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.Logger;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.Trackers;

public class NetworkNotRoamingController
        extends
            ConstraintController<NetworkState> {
    private static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.create(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConstrained(NetworkState networkState) {
        // Starting from true means a disconnected state stays constrained on every API level.
        boolean constrained = true;
        // Below API 24, each call logs the warning and ignores roaming entirely, so a connected
        // roaming network lifts the constraint.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().a(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            if (networkState.isConnected()) {
                constrained = false;
            }
            return constrained;
        }
        // From API 24, the constraint lifts only when the state reports connected and
        // not roaming.
        if (networkState.isConnected() && !networkState.isRoaming()) {
            constrained = false;
        }
        return constrained;
    }
}
