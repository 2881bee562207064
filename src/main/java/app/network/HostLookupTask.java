/*
 * A stateless Callable, shared as INSTANCE, whose call returns the resolved InetAddress or throws.
 */
package app.network;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.ComboAdsUtils.CommanApplication;

import java.net.InetAddress;
import java.util.concurrent.Callable;

/** Resolves the host named by the setting R.string.lookup_host, to tell whether the network answers. */
public final class HostLookupTask implements Callable<InetAddress> {
    public static final HostLookupTask INSTANCE = new HostLookupTask();

    @Override
    public InetAddress call() throws Exception {
        // getByName throws UnknownHostException when the name cannot be resolved, and
        // CommanApplication.instance must already be set.
        return InetAddress.getByName(CommanApplication.instance.getString(R.string.lookup_host));
    }
}
