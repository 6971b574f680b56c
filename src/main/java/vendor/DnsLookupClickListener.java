package vendor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.talverel.pingtools.bc.dns.DnsAsyncResponse;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Type;

/**
 * The DNS screen's lookup button. Looks the entered domain up for the record type chosen in the
 * spinner and hands the answer text to the activity.
 */
public class DnsLookupClickListener implements View.OnClickListener {
    private final DnsAsyncResponse delegate;
    private final EditText domainEdit;
    private final Spinner recordSpinner;

    public DnsLookupClickListener(DnsAsyncResponse delegate, EditText domainEdit, Spinner recordSpinner) {
        this.delegate = delegate;
        this.domainEdit = domainEdit;
        this.recordSpinner = recordSpinner;
    }

    @Override
    public void onClick(View v) {
        final String domain = domainEdit.getText().toString().trim();
        final String type = recordSpinner.getSelectedItem().toString();
        final Handler handler = new Handler(Looper.getMainLooper());

        // The lookup runs off the main thread because Android does not allow network access
        // there. The answer goes back to the activity on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String output = lookup(domain, type);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        delegate.processFinish(output);
                    }
                });
            }
        }).start();
    }

    /**
     * Asks dnsjava's default resolver (the servers of its ResolverConfig, e.g. the dns.server
     * property). Gives one record per line, or dnsjava's error text such as "host not found".
     */
    private static String lookup(String domain, String type) {
        try {
            Lookup lookup = new Lookup(domain, Type.value(type));
            Record[] records = lookup.run();
            if (lookup.getResult() != Lookup.SUCCESSFUL) {
                return lookup.getErrorString();
            }
            StringBuilder output = new StringBuilder();
            for (Record record : records) {
                output.append(record.toString()).append('\n');
            }
            return output.toString();
        } catch (TextParseException e) {
            return e.getMessage();
        }
    }
}
