package com.talverel.pingtools.bc;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTET_SIZE;
import static com.talverel.pingtools.bc.ipcalculator.model.StringConstants.DOT;
import static com.talverel.pingtools.bc.ipcalculator.model.StringConstants.NEGATIVE_BIT;
import static com.talverel.pingtools.bc.ipcalculator.model.StringConstants.POSITIVE_BIT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.databinding.ActivityIpCalculatorBinding;
import com.talverel.pingtools.bc.ipcalculator.controller.Notation;
import com.talverel.pingtools.bc.ipcalculator.model.IPAddress;
import com.talverel.pingtools.bc.ipcalculator.model.IPCalculatorData;
import com.talverel.pingtools.bc.ipcalculator.model.Model;
import com.talverel.pingtools.bc.ipcalculator.model.Octet;
import com.talverel.pingtools.bc.ipcalculator.utils.NetmaskUtils;

import java.util.BitSet;

/**
 * Screen that calculates network, broadcast, wildcard, host range and host count from an IPv4
 * address and netmask, entered in decimal or (BinaryInput) in binary notation.
 */
public class IpCalculatorActivity extends AppCompatActivity {

    /**
     * One decimal octet, 0 to 255 without leading zeros.
     */
    private static final String OCTET_REGEX = "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";
    private static final String DECIMAL_REGEX = "^(" + OCTET_REGEX + "\\.){3}" + OCTET_REGEX + "$";
    // Four groups of 8 bits, one space between groups
    private static final String BINARY_REGEX = "^[01]{8}( [01]{8}){3}$";
    // CIDR prefix, 0 to 32
    private static final String PREFIX_REGEX = "^(3[0-2]|[12]?[0-9])$";
    // A netmask's bits are ones followed by zeros
    private static final String NETMASK_BITS_REGEX = "^1*0*$";

    ActivityIpCalculatorBinding binding;
    /**
     * Kept across calculations; cleared whenever the input is rejected.
     */
    Model model = new Model();
    Animation push_animation;

    /**
     * Raises the open-ad flag, then finishes with no exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Checks the inputs, runs the model in the chosen notation and shows every value. Bad input
     * shows its EXCEPTION_* message, and the previous result stays hidden.
     */
    private void Calculate() {
        String address = binding.IPAddressInput.getText().toString().trim();
        String netmask = binding.NetmaskInput.getText().toString().trim();
        boolean binary = binding.BinaryInput.isChecked();

        // Cleared first, so a rejected input never shows an earlier result.
        clearResultViews();

        // 0 means no error; resource ids are never 0.
        int message = 0;
        if (!address.matches(binary ? BINARY_REGEX : DECIMAL_REGEX)) {
            message = binary ? R.string.EXCEPTION_IP4_ADDRESS_BINARY : R.string.EXCEPTION_IP4_ADDRESS;
        } else if (binary) {
            if (!netmask.matches(BINARY_REGEX)) {
                message = R.string.EXCEPTION_NETMASK_BINARY;
            }
        } else if (NetmaskUtils.isNumber(netmask)) {
            if (!netmask.matches(PREFIX_REGEX)) {
                message = R.string.EXCEPTION_NETMASK_VALUE;
            }
        } else if (!netmask.matches(DECIMAL_REGEX)) {
            message = R.string.EXCEPTION_NETMASK;
        }

        if (message == 0) {
            // Runs only on input that passed the patterns above.
            model.initCalculator(address, netmask, binary ? Notation.BINARY : Notation.DECIMAL);
            // A dotted or binary netmask such as 255.0.255.0 parses, but is no netmask
            if (!bitString(model.getData().getNetmask(), "").matches(NETMASK_BITS_REGEX)) {
                message = binary ? R.string.EXCEPTION_NETMASK_BINARY : R.string.EXCEPTION_NETMASK;
            }
        }

        if (message != 0) {
            // Drops the data just parsed so it cannot be read as a result.
            model.clearData();
            showAlert(getString(message));
            return;
        }

        // Only reached with a verified netmask.
        model.calculateData();
        IPCalculatorData data = model.getData();
        setValue(binding.IPAddressValue, binding.IPAddressBitString, data.getAddress(), "");
        setValue(binding.NetmaskValue, binding.NetmaskBitString, data.getNetmask(), " = " + data.getNetmaskValue());
        setValue(binding.WildcardValue, binding.WildcardBitString, data.getWildcard(), "");
        setValue(binding.NetworkValue, binding.NetworkBitString, data.getNetwork(), "");
        setValue(binding.BroadcastValue, binding.BroadcastBitString, data.getBroadcast(), "");
        setValue(binding.MinHostValue, binding.MinHostBitString, data.getMinHost(), "");
        setValue(binding.MaxHostValue, binding.MaxHostBitString, data.getMaxHost(), "");
        binding.MaxHostCount.setText(String.valueOf(data.getMaxHostCount()));
        // Shown only after every value is set.
        binding.scrollviewdata.setVisibility(View.VISIBLE);
    }

    /**
     * Bits of each octet, highest first, octets joined by the separator.
     */
    private String bitString(IPAddress ipAddress, String separator) {
        // With an empty separator this gives the plain 32 bits that the netmask check runs on.
        StringBuilder builder = new StringBuilder();
        for (Octet octet : ipAddress.getAddress()) {
            // The separator goes between octets only, never before the first.
            if (builder.length() > 0) {
                builder.append(separator);
            }
            BitSet bits = octet.getBitSet();
            // From index OCTET_SIZE - 1 down to 0, so bit 7 of each octet is written first.
            for (int i = OCTET_SIZE - 1; i >= 0; i--) {
                builder.append(bits.get(i) ? POSITIVE_BIT : NEGATIVE_BIT);
            }
        }
        return builder.toString();
    }

    /**
     * Empties every value and hides the result area.
     */
    private void clearResultViews() {
        TextView[] views = {binding.IPAddressValue, binding.IPAddressBitString, binding.NetmaskValue,
                binding.NetmaskBitString, binding.WildcardValue, binding.WildcardBitString,
                binding.NetworkValue, binding.NetworkBitString, binding.BroadcastValue,
                binding.BroadcastBitString, binding.MinHostValue, binding.MinHostBitString,
                binding.MaxHostValue, binding.MaxHostBitString, binding.MaxHostCount};
        for (TextView view : views) {
            view.setText("");
        }
        binding.scrollviewdata.setVisibility(View.GONE);
    }

    private void setValue(TextView value, TextView bitString, IPAddress ipAddress, String suffix) {
        // The value is the address's own string form plus the suffix.
        value.setText(ipAddress + suffix);
        bitString.setText(bitString(ipAddress, DOT));
    }

    private void showAlert(String message) {
        //Custom Alert Box
        final Dialog conformDialog = new Dialog(this, R.style.TransparentBackground);
        conformDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conformDialog.setContentView(R.layout.custom_alert);

        // Message
        TextView txt_confirmMsg = conformDialog.findViewById(R.id.tvMessage);
        // Null checks let a layout without these ids still show the dialog.
        if (txt_confirmMsg != null) txt_confirmMsg.setText(message);

        // Button
        Button btn_okay = conformDialog.findViewById(R.id.btn_okay);

        if (btn_okay != null) {
            btn_okay.setText("Ok");
            btn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    conformDialog.dismiss();
                }
            });
        }

        conformDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Unlike ConfigurationActivity, back here shows no interstitial.
        BackScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIpCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EUGeneralHelper.is_show_open_ad = true;

        binding.toolbar.toolbarTitle.setText("IP Calculator");

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        binding.toolbar.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        binding.btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Keyboard is hidden before calculating so the alert or result is not covered.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Calculate();
            }
        });
    }
}
