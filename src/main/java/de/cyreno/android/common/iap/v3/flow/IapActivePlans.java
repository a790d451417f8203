package de.cyreno.android.common.iap.v3.flow;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.Subscription;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The user's active subscriptions joined with the plans they belong to. Nothing is emitted until
 * both the plans and the subscriptions are known.
 */
public class IapActivePlans {

    @NonNull
    private final LiveData<Collection<ActivePlan>> data;

    public <S extends Collection<? extends Subscription>> IapActivePlans(@NonNull LiveData<Collection<IapPlan>> plans, @NonNull LiveData<S> activeSubscriptions) {
        this.data = new CombiningLiveData<>(plans, activeSubscriptions, IapActivePlans::join);
    }

    /**
     * A subscription whose plan is not among the plans is left out.
     */
    @NonNull
    private static Collection<ActivePlan> join(@NonNull Collection<IapPlan> plans, @NonNull Collection<? extends Subscription> subscriptions) {
        final List<ActivePlan> activePlans = new ArrayList<>();
        // The output follows the order of the subscriptions. Two subscriptions to one plan give
        // two entries. The cost is plans × subscriptions.
        for (Subscription subscription : subscriptions) {
            for (IapPlan plan : plans) {
                // Calling equals on the plan id skips plans without an id, and a subscription with
                // a null plan id never matches.
                if (plan.getId() != null && plan.getId().equals(subscription.getPlanId())) {
                    activePlans.add(new ActivePlan(plan, subscription));
                    // Only the first matching plan is used, so each subscription gives at most one
                    // entry.
                    break;
                }
            }
        }
        return activePlans;
    }

    @NonNull
    public LiveData<Collection<ActivePlan>> getData() {
        return data;
    }

    /**
     * A plan the user holds, with the subscription that grants it.
     */
    public static class ActivePlan {
        @NonNull
        private final IapPlan plan;
        @NonNull
        private final Subscription subscription;

        public ActivePlan(@NonNull IapPlan plan, @NonNull Subscription subscription) {
            this.plan = plan;
            this.subscription = subscription;
        }

        @NonNull
        public IapPlan getPlan() {
            return plan;
        }

        @NonNull
        public Subscription getSubscription() {
            return subscription;
        }
    }
}
