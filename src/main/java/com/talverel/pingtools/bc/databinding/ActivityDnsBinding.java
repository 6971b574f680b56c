/*
 * Wraps the activity_dns layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Callers either inflate the layout, which hands the new tree straight to
 * bind, or call bind on a tree they already hold. bind looks up each required child in a fixed
 * order and throws on the first one that is absent. The included toolbar is wrapped in its own
 * ToolbarLayoutBinding, and getRoot returns the RelativeLayout that bind was given.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Holds references only. The constructor is private and bind calls it only after every lookup has
 * returned non-null, so a built instance never holds a null view.
 */
public final class ActivityDnsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dnsAnswer;

    @NonNull
    public final LinearLayout dnsInput;

    @NonNull
    public final LinearLayout dnsLinLookup;

    @NonNull
    public final LinearLayout dnsLookup;

    @NonNull
    public final EditText domainName;

    @NonNull
    public final Spinner recordSpinner;

    /**
     * The included toolbar is exposed as its own binding rather than a raw View, so its children
     * are reached through this field's own fields.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView txtResult;

    private ActivityDnsBinding(@NonNull RelativeLayout rootView, @NonNull TextView dnsAnswer,
            @NonNull LinearLayout dnsInput, @NonNull LinearLayout dnsLinLookup,
            @NonNull LinearLayout dnsLookup, @NonNull EditText domainName,
            @NonNull Spinner recordSpinner, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull TextView txtResult) {
        this.rootView = rootView;
        this.dnsAnswer = dnsAnswer;
        this.dnsInput = dnsInput;
        this.dnsLinLookup = dnsLinLookup;
        this.dnsLookup = dnsLookup;
        this.domainName = domainName;
        this.recordSpinner = recordSpinner;
        this.toolbar = toolbar;
        this.txtResult = txtResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDnsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached from any parent, so the caller has to place getRoot() itself,
        // for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view. The add happens separately below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDnsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first absent
        // view. For example, if dnsLookup is missing, then dnsAnswer, dnsInput and dns_lin_lookup
        // are found, the block exits with id equal to R.id.dnsLookup, and the later lookups never
        // run.
        missingId: {
            id = R.id.dnsAnswer;
            TextView dnsAnswer = ViewBindings.findChildViewById(rootView, id);
            if (dnsAnswer == null) {
                break missingId;
            }

            id = R.id.dnsInput;
            LinearLayout dnsInput = ViewBindings.findChildViewById(rootView, id);
            if (dnsInput == null) {
                break missingId;
            }

            id = R.id.dns_lin_lookup;
            LinearLayout dnsLinLookup = ViewBindings.findChildViewById(rootView, id);
            if (dnsLinLookup == null) {
                break missingId;
            }

            id = R.id.dnsLookup;
            LinearLayout dnsLookup = ViewBindings.findChildViewById(rootView, id);
            if (dnsLookup == null) {
                break missingId;
            }

            id = R.id.domainName;
            EditText domainName = ViewBindings.findChildViewById(rootView, id);
            if (domainName == null) {
                break missingId;
            }

            id = R.id.recordSpinner;
            Spinner recordSpinner = ViewBindings.findChildViewById(rootView, id);
            if (recordSpinner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is bound before txt_result is looked up, so anything
            // ToolbarLayoutBinding.bind throws surfaces ahead of a missing txt_result.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = R.id.txt_result;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-view error.
            return new ActivityDnsBinding((RelativeLayout) rootView, dnsAnswer, dnsInput,
                    dnsLinLookup, dnsLookup, domainName, recordSpinner, binding_toolbar,
                    txtResult);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, and it throws Resources.NotFoundException itself
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
