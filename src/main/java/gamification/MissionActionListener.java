/*
 * Callback for taps on an open mission row or an open sub-mission row, with the tapped item and
 * its index.
 */
package gamification;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.Mission;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.SubMission;

public interface MissionActionListener {

    void onMissionSelected(Mission mission, int position);

    void onSubMissionSelected(SubMission mission, int position);

}
