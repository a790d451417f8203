/*
 * Final application subclass that stores itself in a static field, assigns the inherited service
 * fields from getInstance_ accessors and then calls setup. All of this runs inside onCreate,
 * before BaseApplication's own onCreate.
 */
package de.melvono.cyreno.epg;

public final class TVPApplication_
    extends TVPApplication
{

    private static TVPApplication INSTANCE_;

    @Override
    public void onCreate() {
        // The static reference is set before init_ runs, so the accessors called in init_ could
        // already reach this instance.
        INSTANCE_ = this;
        init_();
        // Calling the parent last means BaseApplication.onCreate runs with every field assigned in
        // init_ already set.
        super.onCreate();
    }

    private void init_() {
        // The debug flag comes from a boolean resource, so it can differ between resource
        // configurations.
        debug = getResources().getBoolean(R.bool.debug);
        appSettings = de.cyreno.android.common.app.AppSettings_.getInstance_(this);
        appDataALC = de.cyreno.android.common.app.AppDataALC_.getInstance_(this);
        userDataALC = de.cyreno.android.common.user.UserDataALC_.getInstance_(this);
        activityALC = de.cyreno.android.common.ui.CurrentActivityALC_.getInstance_(this);
        uiTimeUpdateALC = de.cyreno.android.common.ui.UITimeUpdateALC_.getInstance_(this);
        actingUser = de.cyreno.android.common.user.ActingUser_.getInstance_(this);
        api = de.cyreno.android.common.api.connector.CFApi_.getInstance_(this);
        appStatistics = de.cyreno.android.common.app.AppStatistics_.getInstance_(this);
        uuidManager = de.cyreno.android.common.app.UUIDManager_.getInstance_(this);
        platformPush = de.cyreno.android.common.push.handler.PlatformPush_.getInstance_(this);
        pushHandlerFactoryRegister = de.cyreno.android.common.push.PushHandlerFactoryRegister_.getInstance_(this);
        iapReminderHelper = de.cyreno.android.common.iap.ui.reminder.IapReminderHelper_.getInstance_(this);
        adConfig = de.cyreno.android.common.ads.config.AdConfig_.getInstance_(this);
        localTimeoutModifier = de.cyreno.android.common.ads.config.LocalTimeoutModifier_.getInstance_(this);
        activePlanModifier = de.cyreno.android.common.ads.config.ActivePlanModifier_.getInstance_(this);
        // setup runs only after every field above has been assigned.
        setup();
    }

}
