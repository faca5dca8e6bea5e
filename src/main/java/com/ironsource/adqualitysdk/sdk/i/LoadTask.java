/*
 * Handles one placement for an AdSession, depending on whether Settings enables it for the
 * session's configuration. An enabled placement is passed to the session's loader with a
 * LoadCallback, which reports back only if the session is still running. A disabled placement is
 * not loaded. Its data is filled and stored in the session's placement map, and the report is then
 * scheduled directly after the configured delay.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class LoadTask extends Task {
    final AdSession parent;
    private String placementId;
    final Context context;
    private String sessionId;
    private List urls;
    final List events;
    final Runnable completion;

    LoadTask(AdSession parent, String placementId, Context context, String sessionId, List urls, List events,
            Runnable completion) {
        this.parent = parent;
        this.placementId = placementId;
        this.context = context;
        this.sessionId = sessionId;
        this.urls = urls;
        this.events = events;
        this.completion = completion;
    }

    @Override
    public final void execute() {
        if (Settings.getInstance().isPlacementEnabled(this.placementId, AdSession.getConfiguration(parent))) {
            AdSession.loadPlacement(parent, context, this.sessionId, this.placementId, this.urls, new LoadCallback(this));
        } else {
            // The disabled placement still gets an entry under its id in the session's placement
            // data, filled by fillPlacementData.
            final JSONObject data = new JSONObject();
            AdSession.fillPlacementData(parent, this.placementId, data);
            AdSession.getPlacementData(parent).put(this.placementId, data);
            TaskRunner.schedule(new Task() {
                @Override
                public final void execute() {
                    AdSession.onPlacementsLoaded(parent, context, events, completion);
                }
            }, Settings.getInstance().getDelay());
        }
    }
}
