/*
 * Carries the RecentlyFileModel just stored by FileHelper.saveRecentlyFile to EventBus
 * subscribers; the getter and setter read and replace that single model.
 */
package com.prilaria.writing.event;

import com.prilaria.writing.model.RecentlyFileModel;

public class AddRecentlyFileEvent {
    public AddRecentlyFileEvent(RecentlyFileModel recentlyFileModel) {
        this.recentlyFileModel = recentlyFileModel;
    }

    private RecentlyFileModel recentlyFileModel;

    public RecentlyFileModel getCollectFileModel() {
        return recentlyFileModel;
    }

    public void setCollectFileModel(RecentlyFileModel recentlyFileModel) {
        this.recentlyFileModel = recentlyFileModel;
    }
}
