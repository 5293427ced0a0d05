package com.evmemex.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Controller;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A Controller whose lifecycle is a stream of ControllerEvent, so subscriptions can end with it.
 * Late subscribers get the latest event first. setupToolbar is declared here, in Java, so pages
 * may take the toolbar as nullable or not.
 */
public abstract class RxController extends Controller {

    private final BehaviorSubject<ControllerEvent> lifecycleSubject =
            BehaviorSubject.createDefault(ControllerEvent.CREATE);

    public RxController() {
        this(null);
    }

    public RxController(@Nullable Bundle args) {
        super(args);
        addLifecycleListener(new LifecycleListener() {
            @Override
            public void preCreateView(@NonNull Controller controller) {
                lifecycleSubject.onNext(ControllerEvent.CREATE_VIEW);
            }

            @Override
            public void preAttach(@NonNull Controller controller, @NonNull View view) {
                lifecycleSubject.onNext(ControllerEvent.ATTACH);
            }

            @Override
            public void preDetach(@NonNull Controller controller, @NonNull View view) {
                lifecycleSubject.onNext(ControllerEvent.DETACH);
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                lifecycleSubject.onNext(ControllerEvent.DESTROY_VIEW);
            }

            @Override
            public void preDestroy(@NonNull Controller controller) {
                lifecycleSubject.onNext(ControllerEvent.DESTROY);
            }
        });
    }

    @NonNull
    public final Observable<ControllerEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /**
     * Completes the stream it is composed into when event happens.
     */
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ControllerEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    protected void setupToolbar(Toolbar toolbar) {
        onSetupToolbar(toolbar);
    }

    protected abstract void onSetupToolbar(@Nullable Toolbar toolbar);
}
