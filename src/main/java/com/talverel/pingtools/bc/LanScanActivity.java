/*
 * Scans the phone's Wi-Fi subnet for hosts that answer, stores each one in a database under the
 * current SSID, and lists the stored hosts with names the user can edit. onCreate strips the SSID,
 * fills the network header and starts a background task. The task finds this device's IPv4
 * address, probes all 256 addresses of its /24, labels each responder by comparing it with the
 * DHCP gateway and with this device's address, and inserts hosts not yet stored. When the task
 * finishes, the list and the count come from the database rather than from the probe results, so
 * hosts and names from earlier scans of the same SSID stay visible. Leaving the screen goes
 * through the interstitial ad manager whenever one has been created.
 */
package com.talverel.pingtools.bc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

public class LanScanActivity extends AppCompatActivity {

    /**
     * Static and reassigned in every onCreate, so it points at the most recently created instance.
     */
    public static Activity connected_activity;
    ListView list_network;
    Animation push_animation;
    RelativeLayout rel_main;
    TextView txt_ssid,txt_freq,txt_rssi,txt_netid,txt_con;

    DatabaseHelper databaseHelper;

    /**
     * One "address label" string is appended per responding host during a scan; onCreate creates
     * the list before the scan task starts.
     */
    ArrayList<String> savedata;
    /**
     * ssid has its quotes stripped and is the key for every database read and write on this
     * screen; ip_name and ip_addr are overwritten for each responding host.
     */
    String ip,ip_name,ssid,ip_addr;
    int id_;

    MyInterstitialAdsManager interstitialAdManager;

    LinearLayout progressContainer;
    InetAddress currentPingAddr;
    /**
     * This device's IPv4 address, set by getLocalIpAddress before it starts the scan, so the scan
     * can mark the matching host as "My Device".
     */
    String actualConnectedToNetwork = null;
    ArrayList<InetAddress> ret;

    String currentPingAddrText="";

    WifiManager wifi;

    CustomAdapter adapter;

    /**
     * Runs on every onResume, so each resume creates a new interstitial manager and drops the
     * previous one.
     */
    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    private void LoadBannerAd() {
        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(LanScanActivity.this, adLayout);
    }

    private void LoadInterstitialAd() {
        // Failure sets the global interstitial flag to true; success closes the screen through
        // BackScreen, which is how onBackPressed leaves when a manager exists.
        interstitialAdManager = new MyInterstitialAdsManager(LanScanActivity.this) {
            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    /**
     * Sets the open-ad flag, then finishes with no exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private String getWifiIp() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        if ((wifiManager != null) && (wifiManager.isWifiEnabled())) {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            // The address int holds the first octet in its lowest byte, so the octets come out
            // from low byte to high: 0x0A01A8C0 gives 192.168.1.10.
            return (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        } else {
            // Null when Wi-Fi is off or the service is missing.
            return null;
        }
    }

    public ArrayList<ClientScanResult> getClientList(boolean onlyReachables) {
        // Uses a 300 ms probe timeout per ARP entry.
        return getClientList(onlyReachables, 300);
    }

    /**
     * Reads the kernel ARP table line by line, splitting on runs of spaces; fields 0, 3 and 5 are
     * taken as IP, MAC and device. The header row's fourth word is "type", which fails the MAC
     * pattern, so it is skipped. Each matching row is probed with its own timeout, so run time
     * grows with the table size. Any exception is logged and the hosts collected up to that point
     * are returned.
     */
    public ArrayList<ClientScanResult> getClientList(boolean onlyReachables, int reachableTimeout) {
        BufferedReader br = null;
        ArrayList<ClientScanResult> result = null;


        try {
            result = new ArrayList<ClientScanResult>();
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                String[] splitted = line.split(" +");

                if ((splitted != null) && (splitted.length >= 4)) {
                    // Basic sanity check
                    String mac = splitted[3];

                    // The pattern takes six groups of two characters separated by colons.
                    if (mac.matches("..:..:..:..:..:..")) {
                        boolean isReachable = InetAddress.getByName(splitted[0]).isReachable(reachableTimeout);

                        if (!onlyReachables || isReachable) {
                            result.add(new ClientScanResult(splitted[0], splitted[3], splitted[5], isReachable));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("clientlist", "" + e);
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                Log.e(this.getClass().toString(), e.getMessage());
            }
        }


        return result;
    }

    public ArrayList<InetAddress> getConnectedDevices(String ip) {
        ret = new ArrayList<InetAddress>();

        String[] octets = ip.split("\\.");
        int i = 0;
        int pings = 0;
        // i and pings advance together, giving exactly 256 iterations.
        while (pings<=255){
            try{
                currentPingAddr = InetAddress.getByName(octets[0]+"."+octets[1]+"."+octets[2]+"."+Integer.toString(i));
                currentPingAddrText = currentPingAddr.toString();

                wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                DhcpInfo d = wifi.getDhcpInfo();
                // The gateway comes from DHCP info as a dotted string, fetched again on every
                // iteration.
                String gatewayaddrs = Formatter.formatIpAddress(d.gateway); // gateway = router

                try {
                    if(currentPingAddr.isReachable(10)) {
                        // getCanonicalHostName returns the textual address when reverse lookup
                        // fails, so the comparisons below match only for hosts without a
                        // resolvable name.
                        ip_addr = currentPingAddr.getCanonicalHostName().toString();


                        // The gateway is labelled "Unknown Device", this device's own address "My
                        // Device", and any other responder "Android Device".
                        if (currentPingAddr.getCanonicalHostName().toString().equals(gatewayaddrs)) {
                            ip_name = "Unknown Device";
                            savedata.add(currentPingAddr.getCanonicalHostName().toString() + " " + "Unkonwn Device");
                        } else if (currentPingAddr.getCanonicalHostName().toString().equals(actualConnectedToNetwork)) {
                            ip_name = "My Device";
                            savedata.add(currentPingAddr.getCanonicalHostName().toString() + " " + "My Device");
                        } else {
                            ip_name = "Android Device";
                            savedata.add(currentPingAddr.getCanonicalHostName().toString() + " " + "Android Device");
                        }


                        // Inserts only when no row exists for this address under the SSID, so a
                        // rescan neither duplicates a host nor overwrites a name the user changed.
                        if (databaseHelper.getwifi(currentPingAddr.getCanonicalHostName().toString(), ssid).size() == 0) {
                            databaseHelper.addwifidata(ip_name, currentPingAddr.getCanonicalHostName().toString(), ssid);
                        }


                        ret.add(currentPingAddr);
                        Log.d("MyApp", currentPingAddrText = currentPingAddr.toString());

                        Log.e("hostname", currentPingAddr.getCanonicalHostName() + "::" + currentPingAddr.getAddress() + "::" + currentPingAddr.getHostAddress() + "::" + currentPingAddr.getHostName());
                    }

                } catch (IOException e) { e.printStackTrace(); }



            } catch (IOException e) {
                e.printStackTrace();
            }
            i++;
            pings++;
        }

        Log.e("retsize",""+ret.size());
        Log.e("wifilistsize",""+databaseHelper.getwifilist(ssid).size());


        return ret;
    }

    /**
     * When Wi-Fi reports connected, it takes the Wi-Fi address and runs the full subnet scan as a
     * side effect. Otherwise, or if that address is empty, it falls back to the first non-loopback
     * IPv4 interface address, then to 127.0.0.1. No scan happens for a fallback address.
     */
    public String getLocalIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            actualConnectedToNetwork = getWifiIp();
            Log.e("Ipaddress",""+actualConnectedToNetwork);

            getConnectedDevices(actualConnectedToNetwork);
        }

        if (TextUtils.isEmpty(actualConnectedToNetwork)) {
            actualConnectedToNetwork = getNetworkInterfaceIpAddress();
            Log.e("Ipaddress123",""+actualConnectedToNetwork);
        }

        if (TextUtils.isEmpty(actualConnectedToNetwork)) {
            actualConnectedToNetwork = "127.0.0.1";
        }
        return actualConnectedToNetwork;
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * IPv4 text it finds; returns null when there is none or when the enumeration throws.
     */
    public String getNetworkInterfaceIpAddress() {
        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements();) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                for (Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses(); inetAddresses.hasMoreElements();) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        String ipAddress = inetAddress.getHostAddress();
                        if (!TextUtils.isEmpty(ipAddress)) {
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("IP Address", "getLocalIpAddress", ex);
        }
        return null;
    }


    /**
     * Fills the header only when Wi-Fi is connected and the SSID is non-empty. The SSID is shown
     * as the system returns it, quotes included, and only four of the values read are displayed.
     */
    public void getcurrentwifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifi.isConnected()) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && !TextUtils.isEmpty(info.getSSID())) {
                String name = info.getSSID();
                String status = info.getSupplicantState().toString();
                int frequency = info.getFrequency();
                int rssi = info.getRssi();
                int networkid = info.getNetworkId();
                String macAddress = info.getMacAddress();
                int ipaddress = info.getIpAddress();
                int speed = info.getLinkSpeed();

                txt_ssid.setText(name + "");
                txt_freq.setText("Frequency: " + frequency);
                txt_rssi.setText("RSSI: " + rssi);
                txt_netid.setText("Network Id: " + networkid);
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lan_scan);

        // Sets the global open-ad flag as the screen opens.
        EUGeneralHelper.is_show_open_ad = true;

        connected_activity= LanScanActivity.this;

        // Relaxes the main thread's StrictMode policy to allow all operations, including disk and
        // network access.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ((TextView)findViewById(R.id.toolbar_Title)).setText("LanScan");

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        (findViewById(R.id.toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        progressContainer = (LinearLayout) findViewById(R.id.progressContainer);


        rel_main = (RelativeLayout) findViewById(R.id.rel_main);

        // The helper and savedata must exist before the scan task starts, because
        // getConnectedDevices writes to both.
        databaseHelper = new DatabaseHelper(LanScanActivity.this);
        savedata = new ArrayList<>();

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // The system returns the SSID wrapped in quotes; they are removed so it matches the stored
        // key.
        ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        Log.e("ssid",""+ssid);

        txt_ssid = (TextView) findViewById(R.id.txt_ssid);
        txt_freq = (TextView) findViewById(R.id.txt_freq);
        txt_rssi = (TextView) findViewById(R.id.txtrssi);
        txt_netid = (TextView) findViewById(R.id.txt_netid);
        txt_con = (TextView) findViewById(R.id.txtcon);




        // The scan starts only when Wi-Fi is enabled; otherwise a toast appears and the list is
        // never given an adapter.
        if (wifiManager.isWifiEnabled()){
            getcurrentwifi();
            new AsyncTaskRunner().execute();

        }
        else
        {

            Toast.makeText(LanScanActivity.this, "Wifi is not enabled!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * onPreExecute shows the progress view on the UI thread, doInBackground runs the address
     * lookup and scan off it, and onPostExecute builds the list and hides progress.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {


            getLocalIpAddress();

            return null;
        }



        @Override

        protected void onPostExecute(Void result) {

            list_network = (ListView) findViewById(R.id.list_network);

            // Rows come from the database for this SSID, including hosts stored by earlier scans
            // that did not answer this time.
            ArrayList<WiFiGetSet> wifilist = databaseHelper.getwifilist(ssid);

            adapter = new CustomAdapter(LanScanActivity.this, wifilist);
            list_network.setAdapter(adapter);

            txt_con.setBackground(getResources().getDrawable(R.drawable.bg_carddata));
            // The count is the number of stored rows for the SSID, not the number of hosts that
            // answered.
            txt_con.setText("Connected: "+databaseHelper.getwifilist(ssid).size());
            progressContainer.setVisibility(View.GONE);
        }



        @Override

        protected void onPreExecute() {
            super.onPreExecute();

            progressContainer.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Binds stored hosts to rows and lets each row's chevron open a rename dialog that writes to
     * the database and rebuilds the list.
     */
    public class CustomAdapter extends BaseAdapter {

        private Activity activity;

        private ArrayList<WiFiGetSet> data;

        private LayoutInflater inflater = null;

        public CustomAdapter(Activity a, ArrayList<WiFiGetSet> d) {

            activity = a;

            data = d;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override

        public int getCount() {

            // An empty list still reports one row, and getView's data.get then throws inside its
            // try, so that row's texts are not set here.
            if (data.size()<=0)

                return 1;

            return data.size();

        }



        @Override

        public Object getItem(int position) {

            // Returns the position itself, not the stored entry.
            return position;

        }



        @Override

        public long getItemId(int position) {

            return position;

        }



        int i = 0;

        /**
         * Rows are recycled through ViewHolder tags, so a reused view keeps its old text and
         * colour until it is bound again below.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            View vi = convertView;

            ViewHolder holder;

            if (convertView == null) {

                vi = inflater.inflate(R.layout.wifi_item, null);



                holder = new ViewHolder();

                holder.text_ip = (TextView) vi.findViewById(R.id.txt_ip);

                holder.text_name = (TextView) vi.findViewById(R.id.txt_name);

                holder.img_cchevr = (ImageView) vi.findViewById(R.id.img_cchevr);



                vi.setTag(holder);

            } else

                holder = (ViewHolder) vi.getTag();



            try {

                holder.text_ip.setText(data.get(position).getIp());
                holder.text_name.setText(data.get(position).getName());

                final WiFiGetSet item = data.get(position);

                holder.text_name.setText(item.getName());

                holder.text_ip.setText(item.getIp());

                // Colours are set in both branches because a recycled row may still carry the
                // highlight of an earlier "My Device" row.
                if (item.getName().equals("My Device")||item.getName().equals("my device")){
                    holder.text_name.setTextColor(Color.parseColor("#FFB783"));
                    holder.text_ip.setTextColor(Color.parseColor("#FFB783"));
                }
                else
                {
                    holder.text_name.setTextColor(Color.WHITE);
                    holder.text_ip.setTextColor(Color.WHITE);
                }


                // A one-element array lets the inner listeners replace the dialog reference; it
                // blocks a second dialog only while this binding's dialog is showing.
                final AlertDialog[] currentDialog = {null};
                holder.img_cchevr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentDialog[0] != null && currentDialog[0].isShowing()) {
                            // If a dialog is already showing, do not create a new one
                            return;
                        }

                        // Create a new dialog
                        final View dialog_view = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_dialog, null);
                        final EditText edt_name = dialog_view.findViewById(R.id.edt_name);
                        final Button btn_ok = dialog_view.findViewById(R.id.btn_ok);

                        // Build a new AlertDialog for each item
                        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        builder.setView(dialog_view);
                        currentDialog[0] = builder.create();
                        currentDialog[0].show();

                        // Set data for the current dialog
                        edt_name.setText(databaseHelper.getwifilist(ssid).get(position).name);
                        edt_name.setSelection(edt_name.getText().length());
                        final String ip = databaseHelper.getwifilist(ssid).get(position).getIp();
                        final int id = databaseHelper.getwifilist(ssid).get(position).getId();

                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String userInput = edt_name.getText().toString();
                                // An empty name is stored as "Unknown".
                                String finalInput = userInput.isEmpty() ? "Unknown" : userInput;

                                // Update data in the database
                                databaseHelper.updatewifidata(ip, finalInput, ssid, String.valueOf(id));

                                // Refresh the ListView
                                list_network = (ListView) ((Activity) v.getContext()).findViewById(R.id.list_network);
                                // A new adapter is built from the database so the renamed row
                                // shows at once.
                                adapter = new CustomAdapter((Activity) v.getContext(), databaseHelper.getwifilist(ssid));
                                list_network.setAdapter(adapter);

                                // Close the current dialog
                                currentDialog[0].dismiss();
                                currentDialog[0] = null; // Set to null after dismissing
                            }
                        });
                    }
                });






            } catch (Exception e){}

            return vi;

        }



        public class ViewHolder {

            public TextView text_ip, text_name;
            public ImageView img_cchevr;
        }

    }


    @Override

    public void onBackPressed() {

        // With a manager present, leaving the screen is handed to it, and its success callback
        // calls BackScreen.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(LanScanActivity.this);
        } else {
            BackScreen();
            // Without a manager the screen closes at once and the interstitial flag is set to
            // true.
            EUGeneralHelper.is_show_interstitial_ad = true;
        }

        overridePendingTransition(0, 0);
    }


    /**
     * Only request code 101 is checked; every result still reaches super and the log.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check whether the result belongs to the draw-overlay permission request
        Log.v("App","OnActivity Result.");
        if (requestCode == 101) {
            Settings.canDrawOverlays(this);
        }
    }
}
