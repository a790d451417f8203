/*
 * Settings layer for the signed-in account. Writes always reach the inner device store first; when
 * the user is logged in, they are also sent to the account's settings store or profile. Reads use
 * the account data while logged in and fall back to the inner stores otherwise.
 */
package de.cyreno.android.common.soccer.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.user.ActingUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.base.BaseDateTime;

class UserSoccerSettingsStore extends SoccerSettingsStoreDecorator {
    @NonNull
    private final ActingUser user;

    UserSoccerSettingsStore(@NonNull ActingUser user, @NonNull SoccerSettingsStore delegate) {
        super(delegate);

        this.user = user;
    }

    @Override public void setExcludedCompetitionIds(@NonNull Collection<Integer> competitionIds) {
        super.setExcludedCompetitionIds(competitionIds);

        if (this.user.isLoggedIn()) {
            // a last update time in the future is not overwritten
            if (updatedAt() > System.currentTimeMillis()) return;

            // Any failure while sending the ids to the account is swallowed, and the device copy
            // written above stays.
            try {
                List<String> competitionIdStrings = StreamSupport.stream(competitionIds)
                        .map(String::valueOf)
                        .collect(Collectors.toList());
                this.user.getSettingsStore().setSetting("excluded_soccer_competitions", competitionIdStrings);
            } catch (Throwable tr) {
            }
        }
    }

    @Override public boolean isExcludedCompetition(@NonNull SoccerCompetition competition) {
        // While logged in, only the account list decides, matched as strings (for example, id 7
        // against "7"); the inner stores are not consulted.
        return this.user.isLoggedIn()
            ? this.user.getSettingsStore().getSetting("excluded_soccer_competitions", new ArrayList<String>())
                    .contains(String.valueOf(competition.getId()))
            : super.isExcludedCompetition(competition);
    }

    @Override public long updatedAt() {
        if (this.user.isLoggedIn()) {
            BaseDateTime lastUpdateTime = this.user.getSettingsStore().getLastUpdateTime("excluded_soccer_competitions");
            if (lastUpdateTime != null) {
                return lastUpdateTime.getMillis();
            }
        }
        return super.updatedAt();
    }

    @Nullable @Override public String getMyTeamId() {
        if (this.user.isLoggedIn()) {
            String myTeamId = this.user.getUserInfo().getFavoriteTeamId();
            // An empty favorite id from the profile is reported as no team (null).
            return TextUtils.isEmpty(myTeamId) ? null : myTeamId;
        } else {
            return super.getMyTeamId();
        }
    }

    @Override public void setMyTeamId(@Nullable String teamId) {
        super.setMyTeamId(teamId);

        if (this.user.isLoggedIn()) {
            // null is sent to the profile as an empty string, which getMyTeamId reads back as
            // null.
            this.user.updateMyTeam(teamId != null ? teamId : "");
        }
    }
}
