package com.beltenor.apps.commonservice;

import com.beltenor.apps.commoninterface.behavior.ICollectService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car's common service: the collect service. Keeps every behaviour upload, in the
 * order received, as {source, json}.
 */
public class CollectService extends ICollectService.Stub {
    private final List<String[]> uploads = new ArrayList<>();

    @Override
    public synchronized boolean uploadBehavior(String source, String json) {
        uploads.add(new String[]{source, json});
        return true;
    }

    public synchronized List<String[]> getUploads() {
        return new ArrayList<>(uploads);
    }
}
