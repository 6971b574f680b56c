/*
 * Wraps the activity_info layout as typed fields: five ImageViews, six RelativeLayout rows found
 * by id, the root layout and an included toolbar binding. bind finds each child by id in a fixed
 * order, stops at the first absent one and throws with its resource name. Once all are present, it
 * passes them to the private constructor. The root RelativeLayout is stored twice, as the value of
 * getRoot and as relMain, because bind never looks relMain up by id.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgADFREE;

    @NonNull
    public final ImageView imgGDPR;

    @NonNull
    public final ImageView imgPrivacy;

    @NonNull
    public final ImageView imgReset;

    @NonNull
    public final ImageView imgshare;

    /**
     * Always the same object that getRoot returns, because bind passes the cast root for both
     * parameters; no child lookup supplies it.
     */
    @NonNull
    public final RelativeLayout relMain;

    /**
     * These row fields are camel-case forms of snake_case ids. For example, settingRelAdFree is
     * filled from R.id.setting_rel_ad_free, so renaming an id in the layout changes which constant
     * bind must use.
     */
    @NonNull
    public final RelativeLayout settingMainLayout;

    @NonNull
    public final RelativeLayout settingRelAdFree;

    @NonNull
    public final RelativeLayout settingRelPrivacy;

    @NonNull
    public final RelativeLayout settingRelRateUs;

    @NonNull
    public final RelativeLayout settingRelShareApp;

    @NonNull
    public final RelativeLayout settingRelUserConsent;

    /**
     * Bound from the view with id toolbar, so callers reach the toolbar's children through this
     * nested binding.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Parameter order must match the argument order in bind. Seven RelativeLayout and five
     * ImageView parameters sit side by side, so swapping two of them would still compile while
     * filling the wrong fields.
     */
    private ActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgADFREE,
            @NonNull ImageView imgGDPR, @NonNull ImageView imgPrivacy, @NonNull ImageView imgReset,
            @NonNull ImageView imgshare, @NonNull RelativeLayout relMain,
            @NonNull RelativeLayout settingMainLayout, @NonNull RelativeLayout settingRelAdFree,
            @NonNull RelativeLayout settingRelPrivacy, @NonNull RelativeLayout settingRelRateUs,
            @NonNull RelativeLayout settingRelShareApp,
            @NonNull RelativeLayout settingRelUserConsent, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.imgADFREE = imgADFREE;
        this.imgGDPR = imgGDPR;
        this.imgPrivacy = imgPrivacy;
        this.imgReset = imgReset;
        this.imgshare = imgshare;
        this.relMain = relMain;
        this.settingMainLayout = settingMainLayout;
        this.settingRelAdFree = settingRelAdFree;
        this.settingRelPrivacy = settingRelPrivacy;
        this.settingRelRateUs = settingRelRateUs;
        this.settingRelShareApp = settingRelShareApp;
        this.settingRelUserConsent = settingRelUserConsent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. attachToParent true then adds the
        // view via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookup order decides which id is reported. If imgPrivacy and setting_rel_rate_us are
        // both missing, the break at imgPrivacy leaves id as R.id.imgPrivacy, and nothing after it
        // is checked.
        missingId: {
            id = R.id.imgADFREE;
            ImageView imgADFREE = ViewBindings.findChildViewById(rootView, id);
            if (imgADFREE == null) {
                break missingId;
            }

            id = R.id.imgGDPR;
            ImageView imgGDPR = ViewBindings.findChildViewById(rootView, id);
            if (imgGDPR == null) {
                break missingId;
            }

            id = R.id.imgPrivacy;
            ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacy == null) {
                break missingId;
            }

            id = R.id.imgReset;
            ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
            if (imgReset == null) {
                break missingId;
            }

            id = R.id.imgshare;
            ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
            if (imgshare == null) {
                break missingId;
            }

            // The cast happens here, between the image lookups and the row lookups. A root that is
            // not a RelativeLayout therefore throws ClassCastException before setting_main_layout
            // or any later id is checked, even if those views are missing too.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.setting_main_layout;
            RelativeLayout settingMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingMainLayout == null) {
                break missingId;
            }

            id = R.id.setting_rel_ad_free;
            RelativeLayout settingRelAdFree = ViewBindings.findChildViewById(rootView, id);
            if (settingRelAdFree == null) {
                break missingId;
            }

            id = R.id.setting_rel_privacy;
            RelativeLayout settingRelPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (settingRelPrivacy == null) {
                break missingId;
            }

            id = R.id.setting_rel_rate_us;
            RelativeLayout settingRelRateUs = ViewBindings.findChildViewById(rootView, id);
            if (settingRelRateUs == null) {
                break missingId;
            }

            id = R.id.setting_rel_share_app;
            RelativeLayout settingRelShareApp = ViewBindings.findChildViewById(rootView, id);
            if (settingRelShareApp == null) {
                break missingId;
            }

            id = R.id.setting_rel_user_consent;
            RelativeLayout settingRelUserConsent = ViewBindings.findChildViewById(rootView, id);
            if (settingRelUserConsent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound last, so ToolbarLayoutBinding.bind runs only when every image
            // and row view has been found.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // rootLayout fills two arguments: first the private rootView, then relMain in the
            // sixth position.
            return new ActivityInfoBinding(rootLayout, imgADFREE, imgGDPR, imgPrivacy, imgReset,
                    imgshare, rootLayout, settingMainLayout, settingRelAdFree,
                    settingRelPrivacy, settingRelRateUs, settingRelShareApp, settingRelUserConsent,
                    binding_toolbar);
        }
        // Only a break reaches this point. id holds the first missing view's id, and
        // getResourceName gives its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
