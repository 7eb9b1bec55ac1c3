package com.brivaza.mangareader.us.utils.scheduler;

import io.reactivex.Scheduler;

// Provides all the Rx schedulers the app uses
public interface SchedulerProviderInterface {
    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
