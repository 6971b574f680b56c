/*
 * Inflates or wraps the splash screen layout and returns typed references to its title, logo,
 * Lottie animation, progress bar and loading text. Both inflate overloads end in bind, which looks
 * up each required child by id and stops at the first absent one by throwing from throwMissingId.
 * The constructor is private, so an instance exists only after every lookup has succeeded, and its
 * fields never change afterwards.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talverel.pingtools.bc.R;

/**
 * Binding classe générée pour activité splash.
 */
public final class ActivitySplashBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot, whose return type is narrowed to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView appTitle;
    public final ImageView logo;
    public final LottieAnimationView lottieView;
    public final ProgressBar progressBar;
    public final TextView txtLoad;


    private ActivitySplashBinding(
            RelativeLayout rootView,
            TextView appTitle,
            ImageView logo,
            LottieAnimationView lottieView,
            ProgressBar progressBar,
            TextView txtLoad) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.logo = logo;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
        this.txtLoad = txtLoad;

    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Méthode inflate() classique.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Méthode inflate() avec parent.
     */
    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, using parent only to build layout params. Passing true would
        // make LayoutInflater return the parent instead of the layout root, so attaching happens
        // by hand below and bind always receives the root.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Méthode de binding classique.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup so the failure branch can report which id was
        // missing. Checks run in this fixed order, and only the first missing view is reported.
        id = R.id.app_title;
        TextView appTitle = ViewBindings.findChildViewById(rootView, id);
        if (appTitle == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.lottieView;
        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
        if (lottieView == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return throwMissingId(rootView, id);
        }


        id = R.id.txt_load;
        TextView txtload = ViewBindings.findChildViewById(rootView, id);
        if (txtload == null) {
            return throwMissingId(rootView, id);
        }
        // The cast requires the layout root to be a RelativeLayout; any other root type throws
        // ClassCastException even though every child was found.
        return new ActivitySplashBinding((RelativeLayout) rootView,
                appTitle, logo, lottieView, progressBar, txtload);
    }

    /**
     * Throw exception avec le nom de la ressource manquante.
     */
    private static ActivitySplashBinding throwMissingId(View rootView, int id) {
        // Never returns normally. The binding return type only lets each branch in bind read as a
        // return statement. The numeric id is turned into its full resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
