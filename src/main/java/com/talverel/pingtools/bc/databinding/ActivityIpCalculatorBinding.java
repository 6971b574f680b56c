/*
 * Wraps the activity_ip_calculator layout as typed fields. Its RelativeLayout root holds two
 * EditText inputs, a CheckBox, two Buttons, sixteen TextViews, eight LinearLayouts, a
 * ConstraintLayout, a ScrollView and an included toolbar. inflate creates the tree and forwards it
 * to bind, which resolves the 32 required views one at a time and throws with the resource name of
 * the first one missing. Only after every lookup succeeds does bind cast the root and call the
 * private constructor, so a built binding always has all fields set. The class only holds
 * references; it sets no text, listeners or state on any view.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Most field names match their ids exactly, including the leading capitals such as IPAddressInput.
 * btnCalculate is the exception: it is filled from R.id.btn_calculate.
 */
public final class ActivityIpCalculatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ApplicationName;

    @NonNull
    public final CheckBox BinaryInput;

    /**
     * Fields cluster by name prefix: Broadcast, IPAddress, MaxHost, MinHost, Netmask, Network and
     * Wildcard each have a BitString TextView, a LinearLayout and a Value TextView. IPAddress and
     * Netmask also have an Input EditText, and MaxHost has an extra Count TextView. bind treats
     * every one of these as a separate required lookup.
     */
    @NonNull
    public final TextView BroadcastBitString;

    @NonNull
    public final LinearLayout BroadcastKeyLayout;

    @NonNull
    public final TextView BroadcastValue;

    /**
     * CalculateBinary and btnCalculate are distinct Buttons with their own ids. Any click handling
     * is attached by whoever uses this binding.
     */
    @NonNull
    public final Button CalculateBinary;

    @NonNull
    public final TextView IPAddressBitString;

    @NonNull
    public final EditText IPAddressInput;

    @NonNull
    public final LinearLayout IPAddressLayout;

    @NonNull
    public final TextView IPAddressValue;

    @NonNull
    public final LinearLayout InputView;

    @NonNull
    public final TextView MaxHostBitString;

    @NonNull
    public final TextView MaxHostCount;

    @NonNull
    public final LinearLayout MaxHostKeyLayout;

    @NonNull
    public final TextView MaxHostValue;

    @NonNull
    public final TextView MinHostBitString;

    @NonNull
    public final LinearLayout MinHostKeyLayout;

    @NonNull
    public final TextView MinHostValue;

    @NonNull
    public final TextView NetmaskBitString;

    @NonNull
    public final EditText NetmaskInput;

    @NonNull
    public final LinearLayout NetmaskKeyLayout;

    @NonNull
    public final TextView NetmaskValue;

    @NonNull
    public final TextView NetworkBitString;

    @NonNull
    public final LinearLayout NetworkLayout;

    @NonNull
    public final TextView NetworkValue;

    @NonNull
    public final TextView WildcardBitString;

    @NonNull
    public final LinearLayout WildcardKeyLayout;

    @NonNull
    public final TextView WildcardValue;

    @NonNull
    public final Button btnCalculate;

    /**
     * Containers are held too, so callers can act on scrollviewdata or constraintLY directly. bind
     * requires them just like the leaf views, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final ConstraintLayout constraintLY;

    @NonNull
    public final ScrollView scrollviewdata;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Parameter order must match the argument order in bind. There are sixteen TextView parameters
     * and eight LinearLayout parameters, so swapping two of the same type still compiles but
     * silently binds the wrong views.
     */
    private ActivityIpCalculatorBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ApplicationName, @NonNull CheckBox BinaryInput,
            @NonNull TextView BroadcastBitString, @NonNull LinearLayout BroadcastKeyLayout,
            @NonNull TextView BroadcastValue, @NonNull Button CalculateBinary,
            @NonNull TextView IPAddressBitString, @NonNull EditText IPAddressInput,
            @NonNull LinearLayout IPAddressLayout, @NonNull TextView IPAddressValue,
            @NonNull LinearLayout InputView, @NonNull TextView MaxHostBitString,
            @NonNull TextView MaxHostCount, @NonNull LinearLayout MaxHostKeyLayout,
            @NonNull TextView MaxHostValue, @NonNull TextView MinHostBitString,
            @NonNull LinearLayout MinHostKeyLayout, @NonNull TextView MinHostValue,
            @NonNull TextView NetmaskBitString, @NonNull EditText NetmaskInput,
            @NonNull LinearLayout NetmaskKeyLayout, @NonNull TextView NetmaskValue,
            @NonNull TextView NetworkBitString, @NonNull LinearLayout NetworkLayout,
            @NonNull TextView NetworkValue, @NonNull TextView WildcardBitString,
            @NonNull LinearLayout WildcardKeyLayout, @NonNull TextView WildcardValue,
            @NonNull Button btnCalculate, @NonNull ConstraintLayout constraintLY,
            @NonNull ScrollView scrollviewdata, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.ApplicationName = ApplicationName;
        this.BinaryInput = BinaryInput;
        this.BroadcastBitString = BroadcastBitString;
        this.BroadcastKeyLayout = BroadcastKeyLayout;
        this.BroadcastValue = BroadcastValue;
        this.CalculateBinary = CalculateBinary;
        this.IPAddressBitString = IPAddressBitString;
        this.IPAddressInput = IPAddressInput;
        this.IPAddressLayout = IPAddressLayout;
        this.IPAddressValue = IPAddressValue;
        this.InputView = InputView;
        this.MaxHostBitString = MaxHostBitString;
        this.MaxHostCount = MaxHostCount;
        this.MaxHostKeyLayout = MaxHostKeyLayout;
        this.MaxHostValue = MaxHostValue;
        this.MinHostBitString = MinHostBitString;
        this.MinHostKeyLayout = MinHostKeyLayout;
        this.MinHostValue = MinHostValue;
        this.NetmaskBitString = NetmaskBitString;
        this.NetmaskInput = NetmaskInput;
        this.NetmaskKeyLayout = NetmaskKeyLayout;
        this.NetmaskValue = NetmaskValue;
        this.NetworkBitString = NetworkBitString;
        this.NetworkLayout = NetworkLayout;
        this.NetworkValue = NetworkValue;
        this.WildcardBitString = WildcardBitString;
        this.WildcardKeyLayout = WildcardKeyLayout;
        this.WildcardValue = WildcardValue;
        this.btnCalculate = btnCalculate;
        this.constraintLY = constraintLY;
        this.scrollviewdata = scrollviewdata;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIpCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIpCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. Attaching happens through
        // addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ip_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIpCalculatorBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups follow the ASCII order of the field names, uppercase before lowercase, and that
        // order decides which id is reported. For example, if NetmaskInput, the 20th lookup, is
        // missing, the 19 views before it are found, the block breaks with id equal to
        // R.id.NetmaskInput, and the remaining 12 lookups never run.
        missingId: {
            id = R.id.ApplicationName;
            TextView ApplicationName = ViewBindings.findChildViewById(rootView, id);
            if (ApplicationName == null) {
                break missingId;
            }

            // findChildViewById is generic, so the declared CheckBox type drives the cast at this
            // call. A view with this id but of another class fails with ClassCastException here,
            // not with the missing-view error.
            id = R.id.BinaryInput;
            CheckBox BinaryInput = ViewBindings.findChildViewById(rootView, id);
            if (BinaryInput == null) {
                break missingId;
            }

            id = R.id.BroadcastBitString;
            TextView BroadcastBitString = ViewBindings.findChildViewById(rootView, id);
            if (BroadcastBitString == null) {
                break missingId;
            }

            id = R.id.BroadcastKeyLayout;
            LinearLayout BroadcastKeyLayout = ViewBindings.findChildViewById(rootView, id);
            if (BroadcastKeyLayout == null) {
                break missingId;
            }

            id = R.id.BroadcastValue;
            TextView BroadcastValue = ViewBindings.findChildViewById(rootView, id);
            if (BroadcastValue == null) {
                break missingId;
            }

            id = R.id.CalculateBinary;
            Button CalculateBinary = ViewBindings.findChildViewById(rootView, id);
            if (CalculateBinary == null) {
                break missingId;
            }

            id = R.id.IPAddressBitString;
            TextView IPAddressBitString = ViewBindings.findChildViewById(rootView, id);
            if (IPAddressBitString == null) {
                break missingId;
            }

            id = R.id.IPAddressInput;
            EditText IPAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (IPAddressInput == null) {
                break missingId;
            }

            id = R.id.IPAddressLayout;
            LinearLayout IPAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (IPAddressLayout == null) {
                break missingId;
            }

            id = R.id.IPAddressValue;
            TextView IPAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (IPAddressValue == null) {
                break missingId;
            }

            // InputView sorts after the IPAddress group because uppercase P comes before lowercase
            // n in ASCII order.
            id = R.id.InputView;
            LinearLayout InputView = ViewBindings.findChildViewById(rootView, id);
            if (InputView == null) {
                break missingId;
            }

            id = R.id.MaxHostBitString;
            TextView MaxHostBitString = ViewBindings.findChildViewById(rootView, id);
            if (MaxHostBitString == null) {
                break missingId;
            }

            // MaxHostCount sits between MaxHostBitString and MaxHostKeyLayout in the lookup order.
            // A layout missing both MaxHostCount and MaxHostValue reports MaxHostCount.
            id = R.id.MaxHostCount;
            TextView MaxHostCount = ViewBindings.findChildViewById(rootView, id);
            if (MaxHostCount == null) {
                break missingId;
            }

            id = R.id.MaxHostKeyLayout;
            LinearLayout MaxHostKeyLayout = ViewBindings.findChildViewById(rootView, id);
            if (MaxHostKeyLayout == null) {
                break missingId;
            }

            id = R.id.MaxHostValue;
            TextView MaxHostValue = ViewBindings.findChildViewById(rootView, id);
            if (MaxHostValue == null) {
                break missingId;
            }

            id = R.id.MinHostBitString;
            TextView MinHostBitString = ViewBindings.findChildViewById(rootView, id);
            if (MinHostBitString == null) {
                break missingId;
            }

            id = R.id.MinHostKeyLayout;
            LinearLayout MinHostKeyLayout = ViewBindings.findChildViewById(rootView, id);
            if (MinHostKeyLayout == null) {
                break missingId;
            }

            id = R.id.MinHostValue;
            TextView MinHostValue = ViewBindings.findChildViewById(rootView, id);
            if (MinHostValue == null) {
                break missingId;
            }

            id = R.id.NetmaskBitString;
            TextView NetmaskBitString = ViewBindings.findChildViewById(rootView, id);
            if (NetmaskBitString == null) {
                break missingId;
            }

            // One of only two EditText lookups, with IPAddressInput. As with every lookup here, a
            // null result ends binding at once.
            id = R.id.NetmaskInput;
            EditText NetmaskInput = ViewBindings.findChildViewById(rootView, id);
            if (NetmaskInput == null) {
                break missingId;
            }

            id = R.id.NetmaskKeyLayout;
            LinearLayout NetmaskKeyLayout = ViewBindings.findChildViewById(rootView, id);
            if (NetmaskKeyLayout == null) {
                break missingId;
            }

            id = R.id.NetmaskValue;
            TextView NetmaskValue = ViewBindings.findChildViewById(rootView, id);
            if (NetmaskValue == null) {
                break missingId;
            }

            id = R.id.NetworkBitString;
            TextView NetworkBitString = ViewBindings.findChildViewById(rootView, id);
            if (NetworkBitString == null) {
                break missingId;
            }

            id = R.id.NetworkLayout;
            LinearLayout NetworkLayout = ViewBindings.findChildViewById(rootView, id);
            if (NetworkLayout == null) {
                break missingId;
            }

            id = R.id.NetworkValue;
            TextView NetworkValue = ViewBindings.findChildViewById(rootView, id);
            if (NetworkValue == null) {
                break missingId;
            }

            id = R.id.WildcardBitString;
            TextView WildcardBitString = ViewBindings.findChildViewById(rootView, id);
            if (WildcardBitString == null) {
                break missingId;
            }

            id = R.id.WildcardKeyLayout;
            LinearLayout WildcardKeyLayout = ViewBindings.findChildViewById(rootView, id);
            if (WildcardKeyLayout == null) {
                break missingId;
            }

            id = R.id.WildcardValue;
            TextView WildcardValue = ViewBindings.findChildViewById(rootView, id);
            if (WildcardValue == null) {
                break missingId;
            }

            // The field uses camel case while the id uses snake_case. The id constant here must
            // match the layout's android:id, not the field name.
            id = R.id.btn_calculate;
            Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
            if (btnCalculate == null) {
                break missingId;
            }

            // Lowercase ids such as constraintLY and scrollviewdata come after all capitalised
            // ones in the lookup order, so they are checked only once every capitalised view has
            // been found.
            id = R.id.constraintLY;
            ConstraintLayout constraintLY = ViewBindings.findChildViewById(rootView, id);
            if (constraintLY == null) {
                break missingId;
            }

            id = R.id.scrollviewdata;
            ScrollView scrollviewdata = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewdata == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is the final lookup, so its nested bind runs only after all 31 other
            // views are present.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // Only here is the root cast to RelativeLayout. A root of any other class throws
            // ClassCastException after all 32 lookups have already succeeded.
            return new ActivityIpCalculatorBinding((RelativeLayout) rootView, ApplicationName,
                    BinaryInput, BroadcastBitString, BroadcastKeyLayout, BroadcastValue,
                    CalculateBinary, IPAddressBitString, IPAddressInput, IPAddressLayout,
                    IPAddressValue, InputView, MaxHostBitString, MaxHostCount,
                    MaxHostKeyLayout, MaxHostValue, MinHostBitString, MinHostKeyLayout,
                    MinHostValue, NetmaskBitString, NetmaskInput, NetmaskKeyLayout,
                    NetmaskValue, NetworkBitString, NetworkLayout, NetworkValue,
                    WildcardBitString, WildcardKeyLayout, WildcardValue, btnCalculate,
                    constraintLY, scrollviewdata, binding_toolbar);
        }
        // Reached only through a break with id set to the first absent view. getResourceName gives
        // its package:type/name for the message and throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
