/*
 * Binds the WHOIS lookup screen: a launch button, an input field, a scroll view and several text
 * views for domain, registrar, creation, update and expiry dates, name servers, a raw result and a
 * no-data message, plus an included toolbar. Both inflate overloads produce the layout root and
 * pass it to bind. bind resolves the children in a fixed order, throwing on the first absent id,
 * and wraps the toolbar in its own ToolbarLayoutBinding. All fields are final and set once by the
 * private constructor.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Binding classe générée pour activité who is.
 */
public final class ActivityWhoIsBinding implements ViewBinding {

    /**
     * Exposed through getRoot; bind's cast makes RelativeLayout the required root type.
     */
    private final RelativeLayout rootView;
    public final Button buttonLaunch;
    public final EditText editTextPing;
    public final ScrollView scrollLY;
    /**
     * Nested binding for the included toolbar, so its views are reached as toolbar.<field>.
     */
    public final ToolbarLayoutBinding toolbar;
    public final TextView txtCreation;
    public final TextView txtDomain;
    public final TextView txtExpiry;
    public final TextView txtNameservers;
    public final TextView txtNodata;
    public final TextView txtRegistrar;
    public final TextView txtResult;
    public final TextView txtUpdated;


    private ActivityWhoIsBinding(
            RelativeLayout rootView,
            Button buttonLaunch,
            EditText editTextPing,
            ScrollView scrollLY,
            ToolbarLayoutBinding toolbar,
            TextView txtCreation,
            TextView txtDomain,
            TextView txtExpiry,
            TextView txtNameservers,
            TextView txtNodata,
            TextView txtRegistrar,
            TextView txtResult,
            TextView txtUpdated) {
        this.rootView = rootView;
        this.buttonLaunch = buttonLaunch;
        this.editTextPing = editTextPing;
        this.scrollLY = scrollLY;
        this.toolbar = toolbar;
        this.txtCreation = txtCreation;
        this.txtDomain = txtDomain;
        this.txtExpiry = txtExpiry;
        this.txtNameservers = txtNameservers;
        this.txtNodata = txtNodata;
        this.txtRegistrar = txtRegistrar;
        this.txtResult = txtResult;
        this.txtUpdated = txtUpdated;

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
    public static ActivityWhoIsBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Méthode inflate() avec parent.
     */
    @NonNull
    public static ActivityWhoIsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false is passed on purpose: with true the inflater would return the
        // parent, and bind needs this layout's own root.
        View root = inflater.inflate(R.layout.activity_who_is, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Méthode de binding classique.
     */
    @NonNull
    public static ActivityWhoIsBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that throwMissingId names the view that failed; later ids are
        // not checked after a failure.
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

        id = R.id.scrollLY;
        ScrollView scrollLY = ViewBindings.findChildViewById(rootView, id);
        if (scrollLY == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.toolbar;
        // Looked up as a plain View; only its presence matters before it is wrapped below.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            return throwMissingId(rootView, id);
        }

        // The toolbar is bound before the text views are checked, so a failure inside
        // ToolbarLayoutBinding.bind propagates before any txt_ id is looked up.
        ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

        id = R.id.txt_creation;
        TextView txtCreation = ViewBindings.findChildViewById(rootView, id);
        if (txtCreation == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_domain;
        TextView txtDomain = ViewBindings.findChildViewById(rootView, id);
        if (txtDomain == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_expiry;
        TextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
        if (txtExpiry == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_nameservers;
        TextView txtNameservers = ViewBindings.findChildViewById(rootView, id);
        if (txtNameservers == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_nodata;
        TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
        if (txtNodata == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_registrar;
        TextView txtRegistrar = ViewBindings.findChildViewById(rootView, id);
        if (txtRegistrar == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_result;
        TextView txtResult = ViewBindings.findChildViewById(rootView, id);
        if (txtResult == null) {
            return throwMissingId(rootView, id);
        }

        // This id is named in camel case, unlike the other text view ids, and must match the
        // layout exactly or the lookup returns null.
        id = R.id.txtUpdated;
        TextView txtUpdated = ViewBindings.findChildViewById(rootView, id);
        if (txtUpdated == null) {
            return throwMissingId(rootView, id);
        }

        // Reached only after all twelve children are found. A root that is not a RelativeLayout
        // throws ClassCastException at the cast.
        return new ActivityWhoIsBinding((RelativeLayout) rootView, buttonLaunch,
                editTextPing, scrollLY, toolbar, txtCreation, txtDomain, txtExpiry,
                txtNameservers, txtNodata, txtRegistrar, txtResult, txtUpdated);
    }

    /**
     * Throw exception avec le nom de la ressource manquante.
     */
    private static ActivityWhoIsBinding throwMissingId(View rootView, int id) {
        // Converts the id to its full resource name for the exception message. It never returns,
        // so the declared binding type only serves the return statements in bind.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
