/*
 * Registers two singletons in DependencyManager: a BucketEventReporter built here with a fixed
 * endpoint as the EventReporter, and DefaultSampleGroupService, given as a class, as the
 * SampleGroupService.
 */
package com.aldenor.Ioc;

import com.aldenor.features.DefaultSampleGroupService;
import com.aldenor.infra.reporting.events.BucketEventReporter;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.reporting.events.SampleGroupService;

public class EventBucketModule {
    public void registerEventBucket() {
        DependencyManager.registerSingleton(EventReporter.class,
                new BucketEventReporter("http://bucket.vendor.example/AppServices.asmx/RegisterEventBucket"));
        DependencyManager.registerSingleton(SampleGroupService.class, DefaultSampleGroupService.class);
    }
}
