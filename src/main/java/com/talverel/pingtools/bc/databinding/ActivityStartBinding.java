/*
 * Binds the start screen layout: a toolbar with two icons, two clickable-looking cards, and text
 * views for heading, network, ISP and SSID inside nested linear layouts. Callers either inflate
 * the layout or pass an existing root to bind. bind resolves fourteen child views one after
 * another and throws on the first missing id. An instance is built only when all of them are
 * present, and every field is final, so the references stay fixed for the life of the binding.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Binding class générée pour activité start.
 */
public final class ActivityStartBinding implements ViewBinding {

    /**
     * Held privately and returned by getRoot as a RelativeLayout, which is the type bind casts the
     * root to.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout cardNetwork;
    public final RelativeLayout cardPing;
    public final ImageView icNetwork;
    public final ImageView icWifiDash;
    public final LinearLayout lyDash;
    public final LinearLayout networkInfoContainer;
    public final RelativeLayout toolbar;
    public final ImageView toolbarADFree;
    public final ImageView toolbarInfo;
    public final TextView txtHeading;
    public final TextView txtISP;
    public final LinearLayout txtLy;
    public final TextView txtNetwork;
    public final TextView txtSSID;


    private ActivityStartBinding(
            RelativeLayout rootView,
            RelativeLayout cardNetwork,
            RelativeLayout cardPing,
            ImageView icNetwork,
            ImageView icWifiDash,
            LinearLayout lyDash,
            LinearLayout networkInfoContainer,
            RelativeLayout toolbar,
            ImageView toolbarADFree,
            ImageView toolbarInfo,
            TextView txtHeading,
            TextView txtISP,
            LinearLayout txtLy,
            TextView txtNetwork,
            TextView txtSSID) {
        this.rootView = rootView;
        this.cardNetwork = cardNetwork;
        this.cardPing = cardPing;
        this.icNetwork = icNetwork;
        this.icWifiDash = icWifiDash;
        this.lyDash = lyDash;
        this.networkInfoContainer = networkInfoContainer;
        this.toolbar = toolbar;
        this.toolbarADFree = toolbarADFree;
        this.toolbarInfo = toolbarInfo;
        this.txtHeading = txtHeading;
        this.txtISP = txtISP;
        this.txtLy = txtLy;
        this.txtNetwork = txtNetwork;
        this.txtSSID = txtSSID;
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
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: the root is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Méthode inflate() avec parent.
     */
    @NonNull
    public static ActivityStartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is never attached here, because attaching through the inflater would return
        // the parent rather than this layout's root. The parent still decides which layout params
        // the root receives.
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Méthode de binding classique.
     */
    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // A single id variable carries the current lookup, so a failure names the exact resource
        // that was missing. Lookups stop at the first absent view; the remaining ids are never
        // checked.
        int id;

        // Each lookup goes through ViewBindings.findChildViewById, which searches below rootView
        // rather than matching rootView itself.
        id = R.id.card_network;
        RelativeLayout cardNetwork = ViewBindings.findChildViewById(rootView, id);
        if (cardNetwork == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.card_ping;
        RelativeLayout cardPing = ViewBindings.findChildViewById(rootView, id);
        if (cardPing == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.ic_network;
        ImageView icNetwork = ViewBindings.findChildViewById(rootView, id);
        if (icNetwork == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.ic_wifi_dash;
        ImageView icWifiDash = ViewBindings.findChildViewById(rootView, id);
        if (icWifiDash == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.ly_dash;
        LinearLayout lyDash = ViewBindings.findChildViewById(rootView, id);
        if (lyDash == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.network_info_container;
        LinearLayout networkInfoContainer = ViewBindings.findChildViewById(rootView, id);
        if (networkInfoContainer == null) {
            return throwMissingId(rootView, id);
        }

        // Here the toolbar is a plain RelativeLayout found directly in this layout, not a nested
        // binding, so its icons are looked up from the same root.
        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.toolbar_ADFree;
        ImageView toolbarADFree = ViewBindings.findChildViewById(rootView, id);
        if (toolbarADFree == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.toolbar_info;
        ImageView toolbarInfo = ViewBindings.findChildViewById(rootView, id);
        if (toolbarInfo == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_heading;
        TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
        if (txtHeading == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_ISP;
        TextView txtISP = ViewBindings.findChildViewById(rootView, id);
        if (txtISP == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_ly;
        LinearLayout txtLy = ViewBindings.findChildViewById(rootView, id);
        if (txtLy == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_network;
        TextView txtNetwork = ViewBindings.findChildViewById(rootView, id);
        if (txtNetwork == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.txt_SSID;
        TextView txtSSID = ViewBindings.findChildViewById(rootView, id);
        if (txtSSID == null) {
            return throwMissingId(rootView, id);
        }

        // Reached only after all fourteen lookups succeed. The root must be a RelativeLayout, or
        // the cast throws ClassCastException.
        return new ActivityStartBinding((RelativeLayout) rootView,
                cardNetwork, cardPing, icNetwork, icWifiDash, lyDash,
                networkInfoContainer, toolbar, toolbarADFree,
                toolbarInfo, txtHeading, txtISP, txtLy, txtNetwork, txtSSID);
    }

    /**
     * Throw exception avec le nom de la ressource manquante.
     */
    private static ActivityStartBinding throwMissingId(View rootView, int id) {
        // Resolves the id to a name such as package:id/entry for the message, then throws
        // unconditionally; its return type exists only to satisfy the return statements in bind.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
