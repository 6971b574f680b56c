/*
 * Binds the trace screen: a launch button, a text field for the target, a list for the route
 * results, a progress bar and an included toolbar. inflate always produces an unattached root,
 * optionally attaches it, and passes it to bind. bind checks each required view in order and
 * throws on the first missing id. The toolbar is not stored as a bare view but handed to
 * ToolbarLayoutBinding.bind, so callers reach its contents through a nested binding object.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Binding classe générée pour activité trace.
 */
public final class ActivityTraceBinding implements ViewBinding {

    /**
     * Returned by getRoot and typed as RelativeLayout to match the cast in bind.
     */
    private final RelativeLayout rootView;
    public final Button buttonLaunch;
    public final EditText editTextPing;
    public final ListView listViewTraceroute;
    public final ProgressBar progressBarPing;
    /**
     * A nested binding rather than a view, built from the toolbar child found in bind.
     */
    public final ToolbarLayoutBinding toolbar;


    private ActivityTraceBinding(
            RelativeLayout rootView,
            Button buttonLaunch,
            EditText editTextPing,
            ListView listViewTraceroute,
            ProgressBar progressBarPing,
            ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.buttonLaunch = buttonLaunch;
        this.editTextPing = editTextPing;
        this.listViewTraceroute = listViewTraceroute;
        this.progressBarPing = progressBarPing;
        this.toolbar = toolbar;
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
    public static ActivityTraceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Méthode inflate() avec parent.
     */
    @NonNull
    public static ActivityTraceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, reaches bind. Attaching,
        // when asked for, is done separately.
        View root = inflater.inflate(R.layout.activity_trace, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Méthode de binding classique.
     */
    @NonNull
    public static ActivityTraceBinding bind(@NonNull View rootView) {
        // Holds the id being checked so the exception reports the right resource. The first absent
        // view ends binding.
        int id;

        id = R.id.buttonLaunch;
        Button buttonLaunch = ViewBindings.findChildViewById(rootView, id);
        if (buttonLaunch == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.editTextPing;
        EditText editTextPing = ViewBindings.findChildViewById(rootView, id);
        if (editTextPing == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.listViewTraceroute;
        ListView listViewTraceroute = ViewBindings.findChildViewById(rootView, id);
        if (listViewTraceroute == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.progressBarPing;
        ProgressBar progressBarPing = ViewBindings.findChildViewById(rootView, id);
        if (progressBarPing == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.toolbar;
        // Fetched as a generic View because only its presence is checked here; its inner views are
        // bound by the next call.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            return throwMissingId(rootView, id);
        }

        // Any failure raised inside ToolbarLayoutBinding.bind is not caught and leaves this method
        // the same way.
        ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

        // Requires the inflated root to be a RelativeLayout, or the cast throws
        // ClassCastException.
        return new ActivityTraceBinding((RelativeLayout) rootView, buttonLaunch,
                editTextPing, listViewTraceroute, progressBarPing, toolbar);
    }

    /**
     * Throw exception avec le nom de la ressource manquante.
     */
    private static ActivityTraceBinding throwMissingId(View rootView, int id) {
        // Always throws, so the binding return type is never produced; it only lets bind return
        // from each failure branch.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
