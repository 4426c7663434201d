/*
 * Mutable holder for one follow-promotion entry: user id, unique id, medium cover string and a
 * follow target count. The three strings are non-null; the constructor and setters throw
 * NullPointerException on null. The no-argument constructor goes through the Kotlin
 * default-argument constructor with mask 15, giving three empty strings and a target of 0.
 */
package com.brabevo.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TTFollowPromotionModel {
    public String coversMedium;
    public int follow_target;
    public String uniqueId;
    public String userId;

    public TTFollowPromotionModel() {
        // Mask 15 is 1 + 2 + 4 + 8, so every argument is defaulted and the nulls passed here are
        // ignored.
        this(null, null, null, 0, 15, null);
    }

    public TTFollowPromotionModel(String userId, String uniqueId, String coversMedium, int follow_target) {
        // Checks run in the order userId, uniqueId, coversMedium, and the first null one is named
        // in the exception; fields are assigned only when all three are non-null.
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        } else if (uniqueId == null) {
            Intrinsics.checkNotNullParameter(null, "uniqueId");
            throw null;
        } else if (coversMedium != null) {
            this.userId = userId;
            this.uniqueId = uniqueId;
            this.coversMedium = coversMedium;
            this.follow_target = follow_target;
        } else {
            Intrinsics.checkNotNullParameter(null, "coversMedium");
            throw null;
        }
    }

    public final String getCoversMedium() {
        return this.coversMedium;
    }

    public final int getFollow_target() {
        return this.follow_target;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setCoversMedium(String coversMedium) {
        if (coversMedium != null) {
            this.coversMedium = coversMedium;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * Not range-checked, so any int, including a negative one, is stored.
     */
    public final void setFollow_target(int follow_target) {
        this.follow_target = follow_target;
    }

    public final void setUniqueId(String uniqueId) {
        if (uniqueId != null) {
            this.uniqueId = uniqueId;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setUserId(String userId) {
        if (userId != null) {
            this.userId = userId;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public TTFollowPromotionModel(String userId, String uniqueId, String coversMedium, int followTarget, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps one argument for its default. For example, mask 5 (1 + 4) gives
        // userId "" and coversMedium "", while uniqueId and followTarget keep the passed values.
        this((mask & 1) != 0 ? "" : userId, (mask & 2) != 0 ? "" : uniqueId, (mask & 4) != 0 ? "" : coversMedium, (mask & 8) != 0 ? 0 : followTarget);
    }
}
