/*
 * Wraps the activity_exit layout, a LinearLayout root holding three ImageViews and two TextViews,
 * as typed fields. inflate builds the tree and passes it to bind. bind checks each required child
 * in order and builds the binding only when all five are found; a missing one ends in an exception
 * that names its id.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * No nested binding is built here. Every field is a plain view found by id under the root and set
 * once by the private constructor.
 */
public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final ImageView imgExitIcon;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    private ActivityExitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
            @NonNull ImageView btnExit, @NonNull ImageView imgExitIcon, @NonNull TextView txtMessage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.imgExitIcon = imgExitIcon;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, and the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. Attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run btnCancel, btnExit, imgExitIcon, txtMessage, txtTitle. The first null breaks
        // out with id still set to that view's id, so a layout missing both txtMessage and
        // txtTitle reports only R.id.txtMessage.
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnExit;
            ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.imgExitIcon;
            ImageView imgExitIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgExitIcon == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five views are found, so a wrong
            // root type surfaces as ClassCastException, not as the missing-view error.
            return new ActivityExitBinding((LinearLayout) rootView, btnCancel, btnExit,
                    imgExitIcon, txtMessage, txtTitle);
        }
        // The block label and this local share the name missingId without clashing, because Java
        // keeps labels in a separate namespace from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
