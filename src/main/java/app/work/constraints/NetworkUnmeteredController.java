/*
 * androidx.work constraint controller for specs that require an unmetered network, built on the
 * network state tracker from Trackers.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.Trackers;

public class NetworkUnmeteredController
        extends
            ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.create(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED specs match only on API 30 and above; on earlier versions this
        // controller ignores them.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isConstrained(NetworkState networkState) {
        // No API check here: the result is true when the network is disconnected or metered, and
        // false only for a connected, unmetered state.
        return !networkState.isConnected() || networkState.isMetered();
    }
}
