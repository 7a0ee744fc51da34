package app.lrt.adapter;

import app.lrt.model.ScheduleEntry;

/**
 * Asked to load the journey of an opened departure whose stops are still null.
 */
public interface ScheduleEntryListener {
    void onEntrySelected(ScheduleEntry entry);
}
