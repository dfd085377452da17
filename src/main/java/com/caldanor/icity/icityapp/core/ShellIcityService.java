/*
 * Job-scheduler service subclass that holds a CompositeDisposable for Rx subscriptions and an ad
 * image bean for subclasses or collaborators to use; onSetup is an empty hook.
 */
package com.caldanor.icity.icityapp.core;

import com.caldanor.icity.ib.core.ICityJobSchedulerService;
import com.caldanor.icity.icityapp.modules.splash.model.AdImageBean;

import io.reactivex.disposables.CompositeDisposable;

public class ShellIcityService extends ICityJobSchedulerService {

    public CompositeDisposable disposables = new CompositeDisposable();

    public AdImageBean adImageBean;

    public void onSetup(){
    }

    /**
     * Disposes every subscription held and then nulls the field, so a second call does nothing.
     * Nothing may be added to disposables after this.
     */
    public void disposeSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

}
