/*
 * androidx.work constraint controller for specs that require a METERED network. It is fed by the
 * shared network state tracker from Trackers, and isConstrained returns true while the current
 * NetworkState does not fit.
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

public class NetworkMeteredController
        extends
            ConstraintController<NetworkState> {
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.create(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(NetworkState networkState) {
        boolean constrained = true;
        // Below API 26, every evaluation logs the warning and only connectivity decides.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().a(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            if (networkState.isConnected()) {
                constrained = false;
            }
            return constrained;
        }
        // From API 26, a connected but unmetered network still returns true. For example,
        // connected=true with metered=false stays constrained, because a metered connection is
        // required.
        if (networkState.isConnected() && networkState.isMetered()) {
            constrained = false;
        }
        return constrained;
    }
}
