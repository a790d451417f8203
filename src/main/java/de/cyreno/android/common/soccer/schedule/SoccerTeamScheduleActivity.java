/*
 * Schedule activity that can narrow the games to one team. It builds a team-filtering adapter,
 * hands it to the existing delegate and the ads manager, and returns the delegate to the base
 * class. It titles the toolbar with the team name when a team is given.
 */
package de.cyreno.android.common.soccer.schedule;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;

import java8.util.Optional;

public class SoccerTeamScheduleActivity extends SoccerScheduleActivity {

    /**
     * When this is null, the toolbar shows only the generic schedule label.
     */
    @Nullable SoccerTeam filterTeam;
    SoccerScheduleDelegate scheduleDelegate;

    @Override
    protected SoccerScheduleDelegate setupDelegate(AMLAdsManager adsManager) {
        final SoccerTeamScheduleAdapter adapter = new SoccerTeamScheduleAdapter(filterTeam, this);

        // scheduleDelegate must already be assigned before this runs. It sets up the layout,
        // spacing and adapter on the list.
        scheduleDelegate.setup(list, adapter);

        // Uses the same fixed ad interval of 6 as the schedule fragment.
        adsManager.setAdIntervalSupplier(() -> 6);
        adsManager.setAdsAdapter(adapter);

        return scheduleDelegate;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> {
                    if (null == filterTeam) {
                        actionBar.setTitle(R.string.lbl_soccer_schedule);
                    } else {
                        actionBar.setTitle(filterTeam.getName());
                        actionBar.setSubtitle(R.string.lbl_soccer_schedule);
                    }
                });
    }

}
